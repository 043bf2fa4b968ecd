/*
 * Builds an extras object holding the entries of another extras map.
 */
package app.core.data.util.tracking.analytics

class ExtrasCopy : BaseExtras {
    constructor() : this(BaseExtras.Empty)
    constructor(initialExtras: BaseExtras) {
        map.putAll(initialExtras.map)
    }
}
