/*
 * A no-op handler for a nullable list of user models; every emission is ignored.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.api.model.onboarding.UserModel

internal object MapStoreSelectionFragmentChangeCountryActionClosure : Function1<List<UserModel>?, Unit> {

    override fun invoke(userModels: List<UserModel>?) {
        // Intentionally empty.
    }

}
