/*
 * Shared RecyclerView holder base that the home widget holders extend.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class LoyaltyHomeViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

}
