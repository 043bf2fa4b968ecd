package app.shared.common.core.support.util

import app.core.data.util.tracking.analytics.ActionClickListener2

/**
 * The name PaymentOptionAdapter's row click goes by: [ActionClickListener2] runs its kinds (1: a
 * payment method row is picked, with the bin-promotion check).
 */
class ItemClickAction(target: Any, action: Int) : ActionClickListener2(target, action)
