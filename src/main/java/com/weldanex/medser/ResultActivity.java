/*
 * Shows the results of a provider search. onCreate reads the search parameters from the Intent and
 * starts Async_GetNetworkProviderList2. Its callback turns the response's "data" array into
 * ResultFeed rows, binds them through ResultAdapter and puts the row count in the header. Three
 * views (loading, list, no-data) share the screen, and Util.showFirstHideAll switches between
 * them. The loading view shows first, and the empty view or the list replaces it once the response
 * arrives.
 */
package com.weldanex.medser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultActivity extends Activity implements View.OnClickListener 
{
	ListView result_list;
	ResultAdapter mAdapter;
	View no_data;
	View loading_view;
	private ImageView header_right_logo;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.element_activity);
		
		header_right_logo = (ImageView) findViewById(R.id.header_right_logo);
		header_right_logo.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View v) 
			{
				Intent aboutIntent = new Intent(ResultActivity.this,AboutActivity.class);
	    		startActivity(aboutIntent);
				
			}
		});
		
		no_data = findViewById(R.id.no_data);
		loading_view = findViewById(R.id.loading_view);
		result_list = (ListView) findViewById(R.id.result_list);
		// Only the loading view is visible until the callback chooses between the list and the
		// empty view.
		Util.showFirstHideAll(loading_view, result_list,no_data);
		
		findViewById(R.id.header_back_button).setOnClickListener(this);
		// The extras go to the request unchanged. A missing extra arrives as null and is logged as
		// the text null.
		String selectedprovider = getIntent().getStringExtra("selectedprovider");
		final String userType = getIntent().getStringExtra("userType");
		String cityId = getIntent().getStringExtra("cityId");
		String specialtyId = getIntent().getStringExtra("specialtyId");
		String lang = getIntent().getStringExtra("lang");
		final String full_cat_name = getIntent().getStringExtra("full_cat_name");
		final String city_name = getIntent().getStringExtra("city_name");
		
		Log.v("selectedprovider",""+selectedprovider);
		Log.v("userType",""+userType);
		Log.v("cityId",""+cityId);
		Log.v("specialtyId",""+specialtyId);
		Log.v("lang",""+lang);
		Async_GetNetworkProviderList2 async = new Async_GetNetworkProviderList2(
				selectedprovider, userType, cityId, specialtyId,lang);
		// The listener is registered before execute() is called, so the response always has a
		// receiver.
		async.setOnAsyncDoneListener(new Async_GetNetworkProviderList2.OnAsyncDoneListener() {
			@Override
			public void onAsyncDone(JSONObject response) 
			{
				ArrayList<ResultFeed>  resultFeedList = new ArrayList<ResultFeed>();
				JSONArray dataArray = null;
				try {
					dataArray = new JSONArray(response.getString("data"));
					// A first element whose id is "0" marks an empty result. A missing "data" key
					// or unparsable array goes to the catch and also shows the empty view.
					if (dataArray.getJSONObject(0).getString("id").equals("0"))
					{
						Util.showFirstHideAll(no_data, result_list,loading_view);
					}
				} catch (Exception e1)
				{
					e1.printStackTrace();
					Util.showFirstHideAll(no_data, loading_view, result_list);
					
				}
				try 
				{
					for (int i = 0; i < dataArray.length(); i++) 
					{
						
						// Only entries with error_no "0" become rows. Others are skipped silently,
						// so the header count can be lower than the array length.
						if (dataArray.getJSONObject(i).getString("error_no").equals("0")) 
						{
							String phone_1 = dataArray.getJSONObject(i).getString("phone_1");
							String phone_2 = dataArray.getJSONObject(i).getString("phone_2");
							String address = dataArray.getJSONObject(i).getString("address");
							String name = dataArray.getJSONObject(i).getString("name");
							String city = dataArray.getJSONObject(i).getString("city");
							resultFeedList.add(new ResultFeed(phone_1, phone_2, address, name, city));
						}
					}
					mAdapter = new ResultAdapter(ResultActivity.this,resultFeedList,city_name,userType,full_cat_name);
					// The header shows the string resource plus the count, upper-cased. With three
					// rows and "Search results", it reads "SEARCH RESULTS (3)".
					String searchresult = ResultActivity.this.getResources().getString(R.string.search_result);
					result_list.setAdapter(mAdapter);
					((TextView)findViewById(R.id.header_title)).setText(( searchresult
							+" ("+resultFeedList.size()+")").toUpperCase());
					Util.showFirstHideAll(result_list, no_data,loading_view);
				
				} catch (Exception e) 
				{
					Util.showFirstHideAll(no_data, loading_view, result_list);
					e.printStackTrace();
			
				}
				// The last call made decides what stays visible. For [{"id":"0","error_no":"1"}],
				// the empty view is shown first, then the list, then the empty view again here
				// because no row was added.
				if(resultFeedList.size() == 0)
				{
					
					Util.showFirstHideAll(no_data, loading_view, result_list);
				}
				
			}
		});
		async.execute();
	}

	@Override
	public void onClick(View v)
	{
		// Only the back button is routed here. The header logo has its own listener, which opens
		// AboutActivity.
		switch (v.getId()) 
		{
		case R.id.header_back_button:
			finish();
			break;
		default:
			break;
		}
		
	}

	
}
