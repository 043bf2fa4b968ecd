/*
 * Presents delivery time slots as radio rows, with at most one slot flagged default after a
 * selection. onSlotChecked moves the default flag, stores the scheduled time in
 * DialogHelper.cachedValue, updates a label on the listener and rebinds all rows. onBindViewHolder
 * then shows the tick animation and checked radio only on the default slot, splitting its time
 * into clock and AM/PM parts. The listener must be a TimeSlotHolderListener, because onSlotChecked
 * casts it back to reach its view.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.util.TimeSlotHolderListener;
import com.kfc.oman.R;
import com.sydevan.me.data.model.slotresponse.Slot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.JsonLoader;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ViewFinder;
import app.core.data.util.tracking.analytics.ViewInflater;

public final class TimeSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final SlotSelectionListener listener;
   public final ArrayList<Slot> slots = new ArrayList<>();

   public TimeSlotAdapter(TimeSlotHolderListener listener) {
      this.listener = listener;
   }

   /**
    * Makes the slot at position the only default one, records it in DialogHelper.cachedValue and
    * updates the listener's time label. It does nothing when the button is unchecked.
    */
   public static void onSlotChecked(TimeSlotAdapter adapter, AppCompatRadioButton button, int position) {
      if (button.isChecked()) {
         ArrayList<Slot> slots = adapter.slots;
         // Clearing every flag before setting one keeps a single default slot, whichever slot was
         // default before.
         for (Slot slot : slots) {
            slot.setDefault(Boolean.FALSE);
         }
         slots.get(position).setDefault(Boolean.TRUE);
         String value = slots.get(position).getValue();
         TimeSlotHolderListener listener = (TimeSlotHolderListener) adapter.listener;
         // The day comes from DialogHelper.lastTimestamp rather than from the slot value.
         // formatScheduledTime combines that day with the slot value.
         String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new java.util.Date(DialogHelper.lastTimestamp));
         DialogHelper.cachedValue = CheckoutHelper.formatScheduledTime(day, value);
         // The label reads ", " followed by the localised "around" text and the slot time in
         // "hh:mm a". For example, a slot at 14:30 gives ", around 02:30 PM" when that string is
         // "around".
         String text = String.format(Locale.ENGLISH, ", %s %s", Localizer.getInstance(App.appContext).getString(R.string.around),
               ViewFinder.formatDate(value, "yyyy-MM-dd HH:mm", "hh:mm a"));
         listener.view.setText(text);
         // A full refresh is needed because the slot that was previously default, anywhere in the
         // list, must lose its check and its animation.
         adapter.notifyDataSetChanged();
      }
   }

   @Override
   public final int getItemCount() {
      return this.slots.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ViewHolder holder = (ViewHolder) viewHolder;
      ArrayList<Slot> slots = this.slots;
      // A default slot shows and plays the tick animation; the others hide it.
      if (slots.get(position).getDefault()) {
         holder.lottieAnimationView.setVisibility(View.VISIBLE);
         holder.lottieAnimationView.playAnimation();
      } else {
         holder.lottieAnimationView.setVisibility(View.GONE);
      }

      holder.rbDate.setChecked(slots.get(position).getDefault());
      // The time is formatted to "hh:mm a", lowercased and stripped of am/pm. For example, a value
      // at 14:30 becomes "02:30 pm" and then "02:30 " with a trailing space. The period is shown
      // separately.
      String time = ViewFinder.formatDate(slots.get(position).getValue(), "yyyy-MM-dd HH:mm", "hh:mm a").toLowerCase();
      String period = "";
      holder.tvDate.setText(time.replace("am", "").replace("pm", ""));
      String value = slots.get(position).getValue();
      Locale locale = Locale.ENGLISH;
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
      SimpleDateFormat periodFormat = new SimpleDateFormat("a", locale);

      try {
         // Parsing the same value again and formatting with pattern "a" gives the English period,
         // for example "PM" for 14:30.
         period = periodFormat.format(format.parse(value));
      } catch (ParseException e) {
         // an unparsable value leaves the AM/PM label empty
      }

      holder.tvDateFormat.setText(period);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      return new ViewHolder(ViewInflater.inflate(group, R.layout.view_advance_date, group, false));
   }

   /**
    * The interface declares no methods. The constructor's TimeSlotHolderListener argument is
    * assigned to a field of this type, and onSlotChecked casts it back.
    */
   public interface SlotSelectionListener {
   }

   public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.cons_main)
      ConstraintLayout consMain;
      @BindView(R.id.lottie_checkbox)
      LottieAnimationView lottieAnimationView;
      @BindView(R.id.rb_date)
      AppCompatRadioButton rbDate;
      @BindView(R.id.tv_date)
      AppCompatTextView tvDate;
      @BindView(R.id.tv_date_format)
      AppCompatTextView tvDateFormat;

      public ViewHolder(View view) {
         super(view);
         ButterKnife.bind(this, view);
         // The tick animation JSON is loaded from the file named in PrefManager. It is applied
         // only when the loaded text is not empty.
         String json = JsonLoader.readJson(CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()), App.appContext);
         if (!CartTextFormatter.isEmpty(json)) {
            // The failure listener is set before the JSON is applied, so a failure while loading
            // the animation reaches it.
            this.lottieAnimationView.setFailureListener(new LottieFailureListener(this, 0));
            this.lottieAnimationView.setAnimationFromJson(json, CommonUtils.getFileName(PrefManager.getInstance().getTickmarkLottieName()));
         }

         this.consMain.setOnClickListener(new OrderItemClickListener(this, 0));
         this.rbDate.setOnClickListener(new ContinueClickListener(this, 0));
      }
   }
}
