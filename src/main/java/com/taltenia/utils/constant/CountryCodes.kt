package com.taltenia.utils.constant

object CountryCodes {

    /**
     * Dialing codes without a plus sign; lookups need exact matches, so "+86" is not found.
     */
    @JvmName("validCountryCodesOf") fun getValidCountryCodes() = validCountryCodes

    val validCountryCodes = listOf(
        "1",
        "81",
        "86","886",
        "49",
        // 印度
        "91",
        //荷兰
        "31",
        // 比利时
        "32",
        // 法国
        "33",
        // 菲律宾
        "63",
        // 澳大利亚
        "61",
        // 新西兰
        "64",
        //泰国
        "66",
        // 新加坡
        "65",
        //英国
        "44","852","853",
        //韩国
        "82",
        // 印尼
        "62",
    )

}
