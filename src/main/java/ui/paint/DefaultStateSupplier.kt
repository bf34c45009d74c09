package ui.paint

import widget.tip.TipPopup

/**
 * Supplies a new instance of [TipPopup].
 */
object DefaultStateSupplier : () -> TipPopup {
    /**
     * A new popup on every call; none is shared.
     */
    override fun invoke(): TipPopup {
        return TipPopup()
    }
}
