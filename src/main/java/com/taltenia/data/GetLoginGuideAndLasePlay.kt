/*
 * Serializable pair of the last-play data and the login guide, each nullable.
 */
package com.taltenia.data

import java.io.Serializable

data class GetLoginGuideAndLasePlay(var lastPlay: LastPlay?, var loginGuide: LoginGuide?) :
    Serializable
