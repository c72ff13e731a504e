/*
 * Fills the result ListView, one row per ResultFeed. getView builds each row with city, name,
 * phone, address and an icon. It substitutes the screen-level city and category names when a row's
 * own value is the text "null". A tap on a row opens the dialer with the displayed number. addList
 * appends more rows and asks the list to redraw.
 */
package com.weldanex.medser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResultAdapter extends BaseAdapter 
{
	private Context context = null;
	private ArrayList<ResultFeed> values = new ArrayList<ResultFeed>();
	/**
	 * city_name and full_cat_name are fallback texts for rows. spic_name holds the provider type
	 * passed by the caller, and its first letter selects the row icon.
	 */
	String city_name,spic_name,full_cat_name;
	LayoutInflater inflater;

	public ResultAdapter(Context context,
			ArrayList<ResultFeed> values,String city_name,String spic_name,String full_cat_name) 
	{
		this.full_cat_name = full_cat_name;
		this.city_name=city_name;
		this.spic_name=spic_name;
		this.context = context;
		// The caller's list itself is stored, so addList appends to that same list.
		this.values = values;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		// A new row is inflated on every call, and convertView is not reused.
		final View rowView = inflater.inflate(R.layout.result_adapter_row, parent, false);
		final TextView result_row_city_name = (TextView)rowView.findViewById(R.id.result_row_city_name);
		// The comparison is against the four-letter text "null", not a Java null. An empty city is
		// shown as it is.
		if ( values.get(position).getCity().equals("null"))
		{
			result_row_city_name.setText(city_name);
		}else{
		result_row_city_name.setText(values.get(position).getCity());
		}
		
		final TextView result_row_name = (TextView)rowView.findViewById(R.id.result_row_name);
		if (values.get(position).getName().equals("null")) 
		{
			result_row_name.setText(full_cat_name);
		}else 
		{
			result_row_name.setText(values.get(position).getName());
		}
		final TextView result_row_number_text = (TextView)rowView.findViewById(R.id.result_row_number_text);
		// phone_2 is preferred when it is non-empty. phone_1 "111" with phone_2 "" shows 111; with
		// phone_2 "222", it shows 222.
		if (values.get(position).getPhone_2().equals("")) 
		{
			result_row_number_text.setText(values.get(position).getPhone_1());
		}
		else
		{
			result_row_number_text.setText(values.get(position).getPhone_2());
		}
		TextView result_row_location= (TextView)rowView.findViewById(R.id.result_row_location);
		result_row_location.setText(values.get(position).getAddres());
		final ImageView result_row_number_image= (ImageView)rowView.findViewById(R.id.result_row_number_image);
		// Letters d, h, l, o, p and x each have a drawable, matched case-insensitively, and any
		// other letter keeps the layout's default image. For example, "Hospital" gives h and
		// list_h.
		Log.v("(spic_name.charAt(0)", ""+spic_name.charAt(0));
		// Row icon depends on the first letter of the provider type
		if ((""+spic_name.charAt(0)).toLowerCase().equals("d"))
		{
			result_row_number_image.setImageResource(R.drawable.list_d);
			
		}else
		if ((""+spic_name.charAt(0)).toLowerCase().equals("h"))
			{
			result_row_number_image.setImageResource(R.drawable.list_h);
				
			}else
				if ((""+spic_name.charAt(0)).toLowerCase().equals("l"))
				{
					result_row_number_image.setImageResource(R.drawable.list_l);
						
				}else
					if ((""+spic_name.charAt(0)).toLowerCase().equals("o"))
					{
						result_row_number_image.setImageResource(R.drawable.list_o);
							
					}else
						if ((""+spic_name.charAt(0)).toLowerCase().equals("p"))
						{
							result_row_number_image.setImageResource(R.drawable.list_p);
								
						}else
							if ((""+spic_name.charAt(0)).toLowerCase().equals("x"))
							{
								result_row_number_image.setImageResource(R.drawable.list_x);
							}
		rowView.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  
			  // ACTION_DIAL opens the dialer with the number filled in but does not place the
			  // call. The number comes from the row's TextView, so the number shown is the one
			  // dialled, and a blank number makes the tap do nothing.
			  Intent dialIntent = new Intent(Intent.ACTION_DIAL);
			 
			 if ( result_row_number_text.getText().toString().trim().equals(""))
			 {
				 
			 }else 
			 {
				 dialIntent.setData(Uri.parse("tel:"+ result_row_number_text.getText().toString().trim()));
				 context.startActivity(dialIntent);
			 }
			 
			 }
			 });
		return rowView;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return values == null ? 0 : values.size();
	}

	@Override
	public ResultFeed getItem(int position) {
		return values == null ? null : values.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	
	public void addList(ArrayList<ResultFeed> resultFeedList)
	{
		// notifyDataSetChanged makes the ListView ask for rows again, so the appended entries
		// appear.
		values.addAll(resultFeedList);
		this.notifyDataSetChanged();
	}


	
	

}
