/*
 * Gson model for one feedback reason tier: a rating value, its Arabic and English titles, a
 * default string and the Option list offered for that rating. FeedBackConfigResponse and Data hold
 * lists of these. toString prints the fields, with the options nested through the List's own
 * toString.
 */
package com.torlevex.api.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reason
{

	@SerializedName("default")
	@Expose
	private String _default;

	/**
	 * Held as a String rather than a number, so comparing it with a numeric rating needs a parse
	 * by the caller.
	 */
	@SerializedName("rating")
	@Expose
	private String rating;

	@SerializedName("ratingTitle_ar")
	@Expose
	private String ratingTitleAr;

	@SerializedName("ratingTitle_en")
	@Expose
	private String ratingTitleEn;

	@SerializedName("option")
	@Expose
	private List<Option> option = null;

	public String getDefault()
	{
		return _default;
	}

	public List<Option> getOption()
	{
		return option;
	}

	public String getRating()
	{
		return rating;
	}

	public String getRatingTitleAr()
	{
		return ratingTitleAr;
	}

	public String getRatingTitleEn()
	{
		return ratingTitleEn;
	}

	public void setDefault(String _default)
	{
		this._default = _default;
	}

	public void setOption(List<Option> _option)
	{
		this.option = _option;
	}

	public void setRating(String _rating)
	{
		this.rating = _rating;
	}

	public void setRatingTitleAr(String _ratingTitleAr)
	{
		this.ratingTitleAr = _ratingTitleAr;
	}

	public void setRatingTitleEn(String _ratingTitleEn)
	{
		this.ratingTitleEn = _ratingTitleEn;
	}

	@Override
	public String toString()
	{
		return "Reason{" +
				"_default='" + _default + '\'' +
				", ratingTitleAr='" + ratingTitleAr + '\'' +
				", option=" + option +
				", rating='" + rating + '\'' +
				", ratingTitleEn='" + ratingTitleEn + '\'' +
				'}';
	}
}
