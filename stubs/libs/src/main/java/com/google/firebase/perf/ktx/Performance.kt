// Stand-in for Firebase Performance KTX (com.google.firebase.perf.ktx): the Firebase.performance
// property.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
