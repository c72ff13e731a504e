/*
 * Search screen where the user picks a provider type, an optional specialty and a city from list
 * dialogs, may type a provider name, and starts ResultActivity with those values as extras. Each
 * dropdown button sets the field selected to 1, 2 or 3 before showing TestDialog. The dialog reads
 * that field back from the activity to choose which array to list and which fields to fill on a
 * tap. A terms dialog is shown until it is accepted, and the language button switches the locale
 * and restarts the screen.
 */
package com.weldanex.medser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class MainCatActivity extends FragmentActivity implements View.OnClickListener {

	Button change_lang;
	ImageView header_right_logo;
	EditText search_edit_text;
	/**
	 * Sets the default locale and the resources' configuration, then finishes and restarts this
	 * activity with its own intent so its strings and arrays are reloaded in the new language. The
	 * no-animation flag hides the restart.
	 */
	private void changeLoc(String languageToLoad) {
		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, null);

		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cat_main);
		change_lang = (Button) findViewById(R.id.change_lang);
		change_lang.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Util.is_arabic records the current language and is flipped in the same click;
				// the order relative to changeLoc does not matter, because finish and
				// startActivity only schedule the restart.
				if (Util.is_arabic) {
					changeLoc("en");
					Util.is_arabic = false;
				} else {
					Util.is_arabic = true;
					changeLoc("ar");
				}
			}
		});

		header_right_logo = (ImageView) findViewById(R.id.header_right_logo);
		header_right_logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent aboutIntent = new Intent(MainCatActivity.this, AboutActivity.class);
				startActivity(aboutIntent);

			}
		});

		search_edit_text = (EditText) findViewById(R.id.search_edit_text);

		fm = getSupportFragmentManager();

		// firstrun defaults to true, so the terms dialog shows on each launch until the terms are
		// accepted: the accept image clears the flag. A restored screen already has the dialog.
		boolean firstrun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("firstrun", true);

		if (firstrun && fm.findFragmentByTag("tearmsDialog") == null) {
			TearmsDialog tearmsDialog = new TearmsDialog();
			// Retained so the dialog instance survives configuration changes.
			tearmsDialog.setRetainInstance(true);
			tearmsDialog.show(fm, "tearmsDialog");
		}

		// Name and id arrays are read in parallel: position i of search_city matches position i of
		// search_city_ids, and the same holds for specialty and specialty_ids.
		search_city = getResources().getStringArray(R.array.search_city_en);
		search_city_ids = getResources().getStringArray(R.array.search_city_ids_en);
		search_type = getResources().getStringArray(R.array.search_type);
		specialty = getResources().getStringArray(R.array.specialty_en);
		specialty_ids = getResources().getStringArray(R.array.specialty_ids);

		findViewById(R.id.header_back_button).setOnClickListener(this);

		findViewById(R.id.ddl_type).setOnClickListener(this);
		((Button) findViewById(R.id.ddl_type)).setText(getResources().getString(R.string.select_type));

		findViewById(R.id.ddl_spic).setOnClickListener(this);
		((Button) findViewById(R.id.ddl_spic)).setText(getResources().getString(R.string.specialty));

		findViewById(R.id.ddl_city).setOnClickListener(this);
		((Button) findViewById(R.id.ddl_city)).setText(getResources().getString(R.string.city));

		go_search_button = findViewById(R.id.go_search_button);
		go_search_button.setOnClickListener(this);

	}

	/**
	 * A single list dialog serves all three dropdowns and holds no state of its own. It reads
	 * selected and the arrays from the hosting MainCatActivity, so the host must set selected
	 * before calling show.
	 */
	public static class TestDialog extends DialogFragment {

		@SuppressLint("ValidFragment")
		public TestDialog() {

		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// The style is set before the dialog is built so it shows no title bar.
			setStyle(DialogFragment.STYLE_NO_TITLE, 0);
			super.onCreate(savedInstanceState);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			final MainCatActivity activity = (MainCatActivity) getActivity();
			View view = inflater.inflate(R.layout.fragment_element, container);
			ListView listView1 = (ListView) view.findViewById(R.id.listView1);

			ArrayList<String> listItems = new ArrayList<String>();
			// selected is -1 until a dropdown is clicked, and any value other than 1, 2 or 3
			// leaves the list empty.
			switch (activity.selected) {
			case 1:
				listItems.addAll(Arrays.asList(activity.search_type));
				break;
			case 2:
				listItems.addAll(Arrays.asList(activity.specialty));
				break;
			case 3:
				listItems.addAll(Arrays.asList(activity.search_city));
				break;
			}

			final ArrayAdapter<String> ar = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, listItems);
			listView1.setAdapter(ar);
			listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
					Log.e("ar.getItem(position)", "" + ar.getItem(position));
					switch (activity.selected) {
					case 1:
						((Button) activity.findViewById(R.id.ddl_type)).setText(ar.getItem(position));
						// chat_let and search_type are indexed by the tapped position, so they
						// must match the listed array in length and order. For example, tapping
						// position 0 stores chat_let[0] as userType and search_type[0] as
						// full_cat_name.
						activity.userType = getResources().getStringArray(R.array.chat_let)[position];
						activity.full_cat_name = getResources().getStringArray(R.array.search_type)[position];
						// Only doctors ("D") have a specialty to choose
						if (getResources().getStringArray(R.array.chat_let)[position].equals("D")) {
							activity.findViewById(R.id.ddl_spic).setVisibility(View.VISIBLE);
							activity.findViewById(R.id.ddl_spic).setOnClickListener(activity);
						} else {
							// For a type other than "D", the specialty is reset to "0" and the
							// hidden button gets a do-nothing listener, so a specialty picked
							// earlier for a doctor is not sent.
							activity.findViewById(R.id.ddl_spic).setVisibility(View.GONE);
							activity.specialtyId = "0";
							activity.findViewById(R.id.ddl_spic).setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

								}
							});
						}
						break;
					case 2:
						((Button) activity.findViewById(R.id.ddl_spic)).setText(ar.getItem(position));
						activity.specialtyId = activity.specialty_ids[position];
						break;
					case 3:
						((Button) activity.findViewById(R.id.ddl_city)).setText(ar.getItem(position));
						activity.cityId = activity.search_city_ids[position];
						break;
					}
					// Closes only after the choice is stored; the button text is the visible
					// record of it.
					dismiss();
				}
			});
			return view;
		}
	}

	FragmentManager fm;
	/**
	 * Tells the open TestDialog which dropdown it serves: 1 for type, 2 for specialty, 3 for city.
	 */
	int selected = -1;
	String[] search_city;
	String[] search_city_ids;
	String[] search_type;
	String[] specialty;
	String[] specialty_ids;

	@Override
	@SuppressLint("ValidFragment")
	public void onClick(View v) {
		TestDialog testDialog;
		switch (v.getId()) {
		case R.id.go_search_button:
			// The search proceeds only with a connected WiFi or mobile network; otherwise the
			// localized internet_plz message is shown.
			if (NetWorkUtils.haveNetworkConnection(MainCatActivity.this)) {
				selectedprovider = search_edit_text.getText().toString();
				lang = getResources().getString(R.string.lang_id_);
				// Only the type is required: cityId and specialtyId keep "0" when not chosen, and
				// selectedprovider may be empty.
				if (userType.trim().equals("")) {
					Toast.makeText(MainCatActivity.this, "Please Select All Element", Toast.LENGTH_SHORT).show();
				} else {
					Intent in = new Intent(MainCatActivity.this, ResultActivity.class);
					in.putExtra("selectedprovider", selectedprovider);
					in.putExtra("userType", userType);
					in.putExtra("cityId", cityId);
					in.putExtra("specialtyId", specialtyId);
					in.putExtra("lang", lang);
					// The city name comes from the button text, which still shows the placeholder
					// string if no city was picked.
					in.putExtra("city_name", ((Button) findViewById(R.id.ddl_city)).getText().toString());
					// spic_name receives the same value as userType, the type code.
					in.putExtra("spic_name", userType);
					in.putExtra("full_cat_name", full_cat_name);
					startActivity(in);
				}
			} else
				Toast.makeText(MainCatActivity.this, getResources().getString(R.string.internet_plz), Toast.LENGTH_SHORT).show();
			break;
		case R.id.ddl_type:
			selected = 1;
			// Each dropdown case sets selected before show so the dialog lists the right array;
			// all three cases share the tag fragment_name.
			testDialog = new TestDialog();
			testDialog.setRetainInstance(true);
			testDialog.show(fm, "fragment_name");
			break;
		case R.id.ddl_spic:
			selected = 2;
			testDialog = new TestDialog();
			testDialog.setRetainInstance(true);
			testDialog.show(fm, "fragment_name");
			break;
		case R.id.ddl_city:
			selected = 3;
			testDialog = new TestDialog();
			testDialog.setRetainInstance(true);
			testDialog.show(fm, "fragment_name");
			break;
		case R.id.header_back_button:
			finish();
			break;

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;

	}

	View go_search_button;
	String selectedprovider = "";
	/**
	 * userType stays empty until a type is tapped, and an empty value blocks the search; cityId
	 * and specialtyId start at "0", the same value a non-doctor type writes for specialty.
	 */
	String userType = "";
	String cityId = "0";
	String specialtyId = "0";
	/**
	 * Overwritten from the lang_id_ string on each search.
	 */
	String lang = "1";
	String spic_name = "D";
	String full_cat_name = "";

	public static class TearmsDialog extends DialogFragment {

		@SuppressLint("ValidFragment")
		public TearmsDialog() {

		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			setStyle(DialogFragment.STYLE_NO_TITLE, 0);
			super.onCreate(savedInstanceState);
			// Not cancelable, so back or an outside touch cannot close it and the accept image is
			// the only way out.
			setCancelable(false);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.tearms, container);
			// Hides the header's back button so accept is the only control.
			view.findViewById(R.id.header_back_button).setVisibility(View.GONE);
			((TextView) view.findViewById(R.id.header_title)).setText("Tearms And Conditions\nOf Use");

			ImageView accept_img = (ImageView) view.findViewById(R.id.accept_img);
			accept_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// commit writes firstrun=false before the dismiss, so MainCatActivity.onCreate
					// no longer shows the dialog on later launches.
					getActivity().getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
					dismiss();
				}
			});

			return view;
		}
	}

}
