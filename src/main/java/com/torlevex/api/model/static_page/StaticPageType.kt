/*
 * Fixed strings for kinds of static page and for two content formats, PDF and HTML. A match needs
 * the exact upper-case text.
 */
package com.torlevex.api.model.static_page

object StaticPageType {
    const val PRIVACY_POLICY = "PRIVACY_POLICY"
    const val LTO_TERMS_CONDITION = "LTO_TERMS_CONDITION"
    const val DRAW_TERMS_CONDITION = "DRAW_TERMS_CONDITION"
    const val TERMS_CONDITION = "TERMS_CONDITION"
    const val COPYRIGHT_COMPLIANT_PROCESS = "COPYRIGHT_COMPLIANT_PROCESS"
    const val NUTRITION_INFO = "NUTRITION_INFO"
    const val PDF= "PDF"
    const val HTML = "HTML"
}
