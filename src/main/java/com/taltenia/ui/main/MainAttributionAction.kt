/*
 * Starts the attribution request on the main model unless one is already loading. It first settles
 * a trace source name, then passes the body, type, point and that source to a request run on the
 * IO dispatcher. The result goes to a reducer that writes it into attributionNewData. Request and
 * reducer share one reference holder for the source, so both read the same value.
 */
package com.taltenia.ui.main

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

internal class MainAttributionAction(
    private val callfromtmp: String,
    private val type: String,
    private val model: SMainModel,
    private val body: MutableMap<String, String>,
    private val typePoint: String?
) {
    operator fun invoke(state: SMainState) {
        // Because the reducer stores Loading while a request runs, this guard stops a second call
        // from starting until the first has settled.
        if (state.attributionNewData is Loading) return
        val callfrom = Ref.ObjectRef<String>()
        callfrom.element = callfromtmp
        // From the login callback, the trace source is derived from the attribution type
        if (callfrom.element == "login_callback") {
            // For example, type "TT_IN_APP" gives "af_callback", while an unlisted type keeps
            // "login_callback".
            callfrom.element = when (type) {
                "CLIP_BOARD_OLD" -> "clip_board_old"
                "CLIP_BOARD" -> "clip_board_new"
                "GOOGLE_BY_AF_IN_APP" -> "af_callback"
                "UNIVERSAL_LINK" -> "scheme"
                "TT_IN_APP" -> "af_callback"
                "INSTALL_REFERRAL" -> "fb_refer"
                "IP_UA" -> "ipua"
                "APPLOVIN_IN_APP" -> "af_callback"
                "FB_IN_APP" -> "af_callback"
                else -> callfrom.element
            }
        }
        with(model) {
            (MainAttributionRequest(
                body,
                type,
                typePoint,
                callfrom
            )::invoke).execute(
                Dispatchers.IO,
                MainAttributionProperty.attributionNewData,
                MainAttributionReducer(
                    type,
                    callfrom
                )::invoke
            )
        }
    }
}
