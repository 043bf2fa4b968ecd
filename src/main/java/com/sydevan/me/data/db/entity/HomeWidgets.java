/*
 * A widget shown on a home screen, with its view type, id, position, JSON payload and a list of
 * child widget items. Widgets sort by position. clone deep-copies the child list. equals compares
 * the payload, children, pending order, position and a case-insensitive code. The Parcel form
 * omits the children, pendingOrder and authResponse, so these come back null after unparcelling.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.PendingOrderUIDTO;
import com.sydevan.me.data.model.homeresponse.HomeJsonData;
import com.google.gson.annotations.Expose;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.common.list.adapter.items.WidgetItem;

public class HomeWidgets implements Parcelable, Comparable, Cloneable {
  @Expose
  public int viewType;
  @Expose
  public int widgetId;
  @Expose
  public int position;
  @Expose
  public HomeJsonData jsonData;
  @Expose
  public String name;
  public String description;
  public String link;
  /**
   * Children are kept in memory only: cloned and compared, but not parcelled.
   */
  public List<WidgetItem> widgets;
  public PendingOrderUIDTO pendingOrder;
  public AuthResponseModel authResponse;
  public int minVersion;
  public int maxVersion;
  public String code;

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // super.clone shares every reference field. Only widgets is replaced below, so jsonData,
    // pendingOrder and authResponse stay shared with the original.
    HomeWidgets o = (HomeWidgets) super.clone();
    ArrayList<WidgetItem> arrayList=new ArrayList<>();
    // When widgets is null the clone keeps null rather than an empty list.
    if (widgets!=null) {
      for (int i=0;i<widgets.size();i++)
        arrayList.add((WidgetItem) widgets.get(i).clone());
      o.widgets = arrayList;
    }
    return o;
  }

  public HomeWidgets() {
  }

  /**
   * Reads in writeToParcel's order; widgets, pendingOrder and authResponse are never read and stay
   * null.
   */
  public HomeWidgets(Parcel in) {
    viewType = in.readInt();
    widgetId = in.readInt();
    position = in.readInt();
    jsonData = in.readParcelable(HomeJsonData.class.getClassLoader());
    name = in.readString();
    description = in.readString();
    link = in.readString();
    minVersion = in.readInt();
    maxVersion = in.readInt();
    code = in.readString();
  }

  public static final Creator<HomeWidgets> CREATOR = new Creator<HomeWidgets>() {
    @Override
    public HomeWidgets createFromParcel(Parcel in) {
      return new HomeWidgets(in);
    }

    @Override
    public HomeWidgets[] newArray(int size) {
      return new HomeWidgets[size];
    }
  };

  @Override
  public int compareTo(Object o) {
    HomeWidgets homeWidgets = (HomeWidgets) o;
    // Positions 1 and 4 give -3, so the lower position sorts first.
    return this.position - homeWidgets.position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact class, so an instance of a subclass never equals a HomeWidgets.
    if (o == null || !HomeWidgets.class.equals(o.getClass())) {
      return false;
    }

    HomeWidgets that = (HomeWidgets) o;
    if (!Objects.equals(jsonData, that.jsonData)) {
      return false;
    }
    // Children match only when both lists are null, or when they have the same size and equal
    // elements in order.
    boolean widgetsEqual = widgets == null && that.widgets == null;

    if (widgets != null && that.widgets != null) {
      if (widgets.size() == that.widgets.size()) {
        widgetsEqual = true;
        for (int i = 0; i < widgets.size(); i++) {
          if (!widgets.get(i).equals(that.widgets.get(i))) {
            widgetsEqual = false;
            break;
          }
        }

      }
    }
    if (!widgetsEqual) {
      return false;
    }

    if (!(Objects.equals(pendingOrder,that.pendingOrder) && position == that.position)) {
      return false;
    }

    // Codes match regardless of case, so "HOME" equals "home". A null code equals only another
    // null code.
    String thatCode = that.code;
    if (code != null && thatCode != null) {
      return code.equalsIgnoreCase(thatCode);
    } else {
      return code == null && thatCode == null;
    }
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(viewType);
    dest.writeInt(widgetId);
    dest.writeInt(position);
    dest.writeParcelable(jsonData, flags);
    dest.writeString(name);
    dest.writeString(description);
    dest.writeString(link);
    dest.writeInt(minVersion);
    dest.writeInt(maxVersion);
    dest.writeString(code);
  }
}
