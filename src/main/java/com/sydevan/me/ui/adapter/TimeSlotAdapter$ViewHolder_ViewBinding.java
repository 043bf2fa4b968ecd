/*
 * Connects the five view fields of a TimeSlotAdapter.ViewHolder to the views in its inflated slot
 * row, and clears them on unbind. The lookups run when ButterKnife.bind is called from the
 * holder's constructor, and unbind may run only once.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
   public TimeSlotAdapter.ViewHolder target;

   /**
    * Each required lookup finds the view by id and casts it. A missing view throws, naming the
    * quoted field.
    */
   public TimeSlotAdapter$ViewHolder_ViewBinding(TimeSlotAdapter.ViewHolder target, View view) {
      this.target = target;
      target.rbDate = Utils.findRequiredViewAsType(view, R.id.rb_date, "field 'rbDate'", AppCompatRadioButton.class);
      target.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.lottie_checkbox, "field 'lottieAnimationView'", LottieAnimationView.class);
      target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
      target.tvDateFormat = Utils.findRequiredViewAsType(view, R.id.tv_date_format, "field 'tvDateFormat'", AppCompatTextView.class);
      target.consMain = Utils.findRequiredViewAsType(view, R.id.cons_main, "field 'consMain'", ConstraintLayout.class);
   }

   @Override
   public final void unbind() {
      TimeSlotAdapter.ViewHolder target = this.target;
      // A null target marks a binding that was already cleared, so a second unbind throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The binding's own reference is dropped first, then each holder field is set to null.
         this.target = null;
         target.rbDate = null;
         target.lottieAnimationView = null;
         target.tvDate = null;
         target.tvDateFormat = null;
         target.consMain = null;
      }
   }
}
