/*
 * Shows the advance-order slot dates as tiles, each with a day label and a "dd MMM" date. Each
 * entry's getValue() is read as epoch milliseconds. onBindViewHolder colours the entry marked
 * default as selected (white text, selected background) and all others as unselected. The day
 * label is Today, Tomorrow or the short weekday name, in Arabic or English. Each holder adds a
 * DateClickListener to its container when created.
 */
package com.sydevan.me.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.App;
import com.sydevan.me.util.AdvanceOrderHolderListener;
import com.kfc.oman.R;
import com.torlevex.api.model.checkoutapi.slotresponse.Date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.core.data.util.tracking.analytics.DateClickListener;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.ViewInflater;
import app.core.data.util.tracking.analytics.Localizer;

public final class AdvanceOrderDateTimeAdapter extends RecyclerView.Adapter
{
  public final OnDateSelectedListener listener;
  public final ArrayList dates = new ArrayList();

  /**
   * Only the elements are copied into this adapter's own list, so later adds or removes on the
   * caller's list do not change the rows.
   */
  public AdvanceOrderDateTimeAdapter(ArrayList dates, AdvanceOrderHolderListener listener)
  {
    this.dates.addAll(dates);
    this.listener = listener;
  }

  @Override
  public int getItemCount()
  {
    return dates.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    ViewHolder viewHolder = (ViewHolder) holder;
    // Both branches set the background and both text colours, because a recycled row would
    // otherwise keep the previous item's selected or unselected look.
    if (((Date) dates.get(position)).getDefault())
    {
      viewHolder.tvDay.setTextColor(ContextCompat.getColor(viewHolder.consDateView.getContext(), R.color.white));
      viewHolder.tvDate.setTextColor(ContextCompat.getColor(viewHolder.consDateView.getContext(), R.color.white));
      viewHolder.consDateView.setBackgroundResource(R.drawable.d_bg_advance_order_selected_date_view);
    } else
    {
      viewHolder.consDateView.setBackgroundResource(R.drawable.d_bg_advance_order_unselected_date_view);
      viewHolder.tvDay.setTextColor(ContextCompat.getColor(viewHolder.consDateView.getContext(), R.color.black));
      viewHolder.tvDate.setTextColor(ContextCompat.getColor(viewHolder.consDateView.getContext(), R.color.black));
    }
    long dayValue = ((Date) dates.get(position)).getValue();
    // "EE" gives the abbreviated weekday name, in Arabic when ViewInflater.isArabic() is true and
    // in English otherwise.
    DateFormat dayFormat = ViewInflater.isArabic() ? new SimpleDateFormat("EE", new Locale("ar"))
        : new SimpleDateFormat("EE", Locale.ENGLISH);
    Calendar dateCalendar = Calendar.getInstance();
    dateCalendar.setTimeInMillis(dayValue);
    Calendar todayCalendar = Calendar.getInstance();
    Calendar tomorrowCalendar = Calendar.getInstance();
    // Calendar.add moves to the next year when today is the year's last day, so "tomorrow" still
    // matches the first day of the following year.
    tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1);
    Localizer.Companion provider = Localizer.Companion;
    // Today is checked before tomorrow. Any other date falls back to the weekday name.
    viewHolder.tvDay.setText(isSameDay(todayCalendar, dateCalendar) ? provider.getInstance(App.appContext).getString(R.string.today)
        : isSameDay(tomorrowCalendar, dateCalendar) ? provider.getInstance(App.appContext).getString(R.string.tomorrow)
        : dayFormat.format(new java.util.Date(dayValue)));

    long dateValue = ((Date) dates.get(position)).getValue();
    // The date line always uses English month abbreviations, whatever the app language, for
    // example "05 Mar".
    DateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    Calendar.getInstance().setTimeInMillis(dateValue);
    Calendar.getInstance();
    viewHolder.tvDate.setText(dateFormat.format(new java.util.Date(dateValue)));
  }

  /**
   * Compares calendar day only, ignoring the time of day. Year is compared too, so day-of-year 5
   * in two different years does not match.
   */
  private static boolean isSameDay(Calendar first, Calendar second)
  {
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
        && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new ViewHolder(ViewInflater.inflate(parent, R.layout.row_inflate_advance_order_date_view, parent, false));
  }

  public interface OnDateSelectedListener
  {
  }

  public class ViewHolder extends RecyclerView.ViewHolder
  {

    @BindView(R.id.cons_date_view)
    ConstraintLayout consDateView;
    @BindView(R.id.tv_day)
    AppCompatTextView tvDay;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;

    public ViewHolder(View itemView)
    {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // The click handler is built with this holder and 1 and set once per holder, not on each
      // bind.
      consDateView.setOnClickListener(new DateClickListener(ViewHolder.this, 1));
    }
  }
}
