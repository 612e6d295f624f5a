/*
 * Shows one month's current-affairs items as swipeable category tabs. onCreate shows the banner ad
 * or the thank-you text depending on network state. It then loads the asset JSON chosen by the
 * clickPposition extra, through getFileNameByPoistion and loadJSONFromAsset. parsingJsonData fills
 * the fourteen per-category lists, and only after that wires up the toolbar, ViewPager and
 * TabLayout, so setupViewPager sees complete lists and adds a page only for categories that have
 * items. The options menu fires store and share intents, the AdView follows the activity
 * lifecycle, and Back returns to MainActivity carrying the same title.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullDetailsWithCategoriesActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdView mAdView;
    /**
     * Index of the month picked on the launching screen, taken from the intent extra;
     * getFileNameByPoistion turns it into an asset file name.
     */
    private int clickPposition;
    /**
     * Shown in place of the banner ad when there is no network connection.
     */
    private TextView txtthanks;
    /**
     * Action bar title from the intent; it is reapplied on every resume and handed back to
     * MainActivity on Back.
     */
    private String title;

    /**
     * One list per category, each filled by parsingJsonData from its matching JSON array and
     * passed whole to that category's fragment. The lists start empty and no shown code reassigns
     * them, so in setupViewPager the size check is what decides whether a tab appears.
     */
    private ArrayList<AppData> lst1InternationsCA = new ArrayList<>();
    private ArrayList<AppData> lst2NationalCA = new ArrayList<>();
    private ArrayList<AppData> lst3IndiaworldCA = new ArrayList<>();
    private ArrayList<AppData> lst4StatesCA = new ArrayList<>();
    private ArrayList<AppData> lst5ConferencesCA = new ArrayList<>();
    private ArrayList<AppData> lst6AwardsCA = new ArrayList<>();
    private ArrayList<AppData> lst7SoprtsCA = new ArrayList<>();
    private ArrayList<AppData> lst8EconomyCA = new ArrayList<>();
    private ArrayList<AppData> lst9ScieneceTechonolgyCA = new ArrayList<>();
    private ArrayList<AppData> lst10PersonsInNewsCA = new ArrayList<>();
    private ArrayList<AppData> lst11PlacesInNewsCA = new ArrayList<>();
    private ArrayList<AppData> lst12BooksInNewsCA = new ArrayList<>();
    private ArrayList<AppData> lst13DaysInDatesCA = new ArrayList<>();
    private ArrayList<AppData> lst14Commities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_details_with_categories);

        // getExtras() must return non-null, so the launching intent has to carry extras; a missing
        // "title" key just leaves title null.
        title = getIntent().getExtras().getString("title");
        txtthanks = findViewById(R.id.txtthanks);
        mAdView = findViewById(R.id.firstscreenlistAdView777777);
        // Only the ad depends on connectivity; the content comes from bundled assets and loads
        // whether or not the device is online.
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            txtthanks.setVisibility(View.GONE);
            mAdView.loadAd(AppConstants.adLoaded());

        } else {
            mAdView.setVisibility(View.GONE);
            txtthanks.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        // This must be read before loadJSONFromAsset, which chooses its file from it.
        // Bundle.getInt returns 0 when the key is absent, which selects the first file in
        // getFileNameByPoistion.
        clickPposition = getIntent().getExtras().getInt("clickPposition");

        String data = loadJSONFromAsset();

        // A null result (a read failure) or an empty asset skips parsing entirely, so the toolbar,
        // pager and tabs are never set up and the screen shows no pages.
        if (!TextUtils.isEmpty(data)) {
            parsingJsonData(data);
        }

    }

    /**
     * Builds one page per non-empty category, in the fixed order International through Committees,
     * so a tab's index depends on which earlier categories had items. For example, with data only
     * for national and sports, National is page 0 and Sports is page 1. Every fragment gets its
     * list under the "DATA_LIST" argument key, and putParcelableArrayList requires AppData to be
     * Parcelable.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        if (lst1InternationsCA != null && lst1InternationsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst1InternationsCA);
            Fragment1_International fragment1_international = new Fragment1_International();
            fragment1_international.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment1_international, "International");
        }

        if (lst2NationalCA != null && lst2NationalCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst2NationalCA);
            Fragment2_National fragment2_national = new Fragment2_National();
            fragment2_national.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment2_national, "National");
        }
        if (lst3IndiaworldCA != null && lst3IndiaworldCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst3IndiaworldCA);
            Fragment3_IndiaWorld fragment3_indiaWorld = new Fragment3_IndiaWorld();
            fragment3_indiaWorld.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment3_indiaWorld, "India and World");
        }
        if (lst4StatesCA != null && lst4StatesCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst4StatesCA);
            Fragment4_States fragment4_states = new Fragment4_States();
            fragment4_states.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment4_states, "States");
        }
        if (lst5ConferencesCA != null && lst5ConferencesCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst5ConferencesCA);
            Fragment5_Conferences fragment5_conferences = new Fragment5_Conferences();
            fragment5_conferences.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment5_conferences, "Conferences");
        }
        if (lst6AwardsCA != null && lst6AwardsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst6AwardsCA);
            Fragment6_Awards fragment6_awards = new Fragment6_Awards();
            fragment6_awards.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment6_awards, "Awards");
        }
        if (lst7SoprtsCA != null && lst7SoprtsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst7SoprtsCA);
            Fragment7_Sports fragment7_sports = new Fragment7_Sports();
            fragment7_sports.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment7_sports, "Sports");
        }
        if (lst8EconomyCA != null && lst8EconomyCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst8EconomyCA);
            Fragment8_Economy fragment8_economy = new Fragment8_Economy();
            fragment8_economy.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment8_economy, "Economy");
        }
        if (lst9ScieneceTechonolgyCA != null && lst9ScieneceTechonolgyCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst9ScieneceTechonolgyCA);
            Fragment9_ScienceAndTEechnology fragment9_scienceAndTEechnology = new Fragment9_ScienceAndTEechnology();
            fragment9_scienceAndTEechnology.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment9_scienceAndTEechnology, "Science and Technology");
        }
        if (lst10PersonsInNewsCA != null && lst10PersonsInNewsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst10PersonsInNewsCA);
            Fragment10_PersonsInNews fragment10_personsInNews = new Fragment10_PersonsInNews();
            fragment10_personsInNews.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment10_personsInNews, "Persons in News");
        }
        if (lst11PlacesInNewsCA != null && lst11PlacesInNewsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst11PlacesInNewsCA);
            Fragment11_PlacesInNews fragment11_placesInNews = new Fragment11_PlacesInNews();
            fragment11_placesInNews.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment11_placesInNews, "Places in News");
        }
        if (lst12BooksInNewsCA != null && lst12BooksInNewsCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst12BooksInNewsCA);
            Fragment12_BooksInNews fragment12_booksInNews = new Fragment12_BooksInNews();
            fragment12_booksInNews.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment12_booksInNews, "Books in News");
        }
        if (lst13DaysInDatesCA != null && lst13DaysInDatesCA.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst13DaysInDatesCA);
            Fragment13_DaysAndDates fragment13_daysAndDates = new Fragment13_DaysAndDates();
            fragment13_daysAndDates.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment13_daysAndDates, "Days and Dates");
        }
        if (lst14Commities != null && lst14Commities.size() > 0) {
            Bundle bundle_UpcomingList = new Bundle();
            bundle_UpcomingList.putParcelableArrayList("DATA_LIST", lst14Commities);
            Fragment14_Commities fragment14_commities = new Fragment14_Commities();
            fragment14_commities.setArguments(bundle_UpcomingList);
            adapter.addFrag(fragment14_commities, "Committees");
        }
        // The adapter is attached once, after all pages have been added, and no page is added
        // later, so its contents stay fixed for the life of the activity.
        viewPager.setAdapter(adapter);

    }

    /**
     * Pager adapter backed by two parallel lists; position i returns both the fragment and the tab
     * title that were added i-th.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions 0 to getCount()-1, which are always valid indexes
            // into mFragmentList.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The only way to add a page. Appending the fragment and its title together keeps the two
         * lists the same length, which getItem and getPageTitle rely on.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Reads the whole asset at once. The buffer is sized from available(), the asset's length, and
     * filled by readFully(), then decoded as UTF-8. Returns null on any IOException.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {

            // getFileNameByPoistion returns null for any position outside 0 to 11.
            InputStream is = getAssets().open(getFileNameByPoistion(clickPposition));

            int size = is.available();

            byte[] buffer = new byte[size];

            // readFully keeps reading until the buffer is full, so it does not depend on a single
            // read() returning every byte. If the stream ends early it throws EOFException, which
            // is an IOException and ends in the catch below.
            new DataInputStream(is).readFully(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Turns the JSON text into AppData lists and then builds the UI. Everything runs inside one
     * try block: a JSONException from a missing key or an unconvertible field stops the parse at
     * that point. The toolbar, pager and tabs below are then never set up.
     */
    private void parsingJsonData(String data) {
        try {

            JSONObject jsonObject = new JSONObject(data);

            // Every category array is read from the object under "january", whichever month's file
            // was loaded; getJSONObject throws JSONException if that key is absent.
            JSONObject categoriesObject = jsonObject.getJSONObject("january");
            // getJSONArray throws JSONException when the key is missing, so every category key has
            // to be present in the file. An empty array is allowed and simply yields an empty list
            // and no tab.
            JSONArray internationalArray = categoriesObject.getJSONArray("international");
            if (internationalArray != null && internationalArray.length() > 0) {
                for (int i = 0; i < internationalArray.length(); i++) {
                    JSONObject jsonObject1 = internationalArray.getJSONObject(i);
                    // Each element must be an object whose "title" and "desc" values getString can
                    // return as strings; they are passed to AppData in that order.
                    lst1InternationsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray nationalArray = categoriesObject.getJSONArray("national");
            if (nationalArray != null && nationalArray.length() > 0) {
                for (int i = 0; i < nationalArray.length(); i++) {
                    JSONObject jsonObject1 = nationalArray.getJSONObject(i);
                    lst2NationalCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray indiaWorldArray = categoriesObject.getJSONArray("indiaworld");
            if (indiaWorldArray != null && indiaWorldArray.length() > 0) {
                for (int i = 0; i < indiaWorldArray.length(); i++) {
                    JSONObject jsonObject1 = indiaWorldArray.getJSONObject(i);
                    lst3IndiaworldCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray statesArray = categoriesObject.getJSONArray("states");
            if (statesArray != null && statesArray.length() > 0) {
                for (int i = 0; i < statesArray.length(); i++) {
                    JSONObject jsonObject1 = statesArray.getJSONObject(i);
                    lst4StatesCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray conferencesCAArray = categoriesObject.getJSONArray("conferences");
            if (conferencesCAArray != null && conferencesCAArray.length() > 0) {
                for (int i = 0; i < conferencesCAArray.length(); i++) {
                    JSONObject jsonObject1 = conferencesCAArray.getJSONObject(i);
                    lst5ConferencesCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray awardsCAArray = categoriesObject.getJSONArray("awards");
            if (awardsCAArray != null && awardsCAArray.length() > 0) {
                for (int i = 0; i < awardsCAArray.length(); i++) {
                    JSONObject jsonObject1 = awardsCAArray.getJSONObject(i);
                    lst6AwardsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray sportsArray = categoriesObject.getJSONArray("sports");
            if (sportsArray != null && sportsArray.length() > 0) {
                for (int i = 0; i < sportsArray.length(); i++) {
                    JSONObject jsonObject1 = sportsArray.getJSONObject(i);
                    lst7SoprtsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray economyArray = categoriesObject.getJSONArray("economy");
            if (economyArray != null && economyArray.length() > 0) {
                for (int i = 0; i < economyArray.length(); i++) {
                    JSONObject jsonObject1 = economyArray.getJSONObject(i);
                    lst8EconomyCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray scienceAndTechonolgyArray = categoriesObject.getJSONArray("scienceandtechnology");
            if (scienceAndTechonolgyArray != null && scienceAndTechonolgyArray.length() > 0) {
                for (int i = 0; i < scienceAndTechonolgyArray.length(); i++) {
                    JSONObject jsonObject1 = scienceAndTechonolgyArray.getJSONObject(i);
                    lst9ScieneceTechonolgyCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray personsInNewsCA = categoriesObject.getJSONArray("personsinnews");
            if (personsInNewsCA != null && personsInNewsCA.length() > 0) {
                for (int i = 0; i < personsInNewsCA.length(); i++) {
                    JSONObject jsonObject1 = personsInNewsCA.getJSONObject(i);
                    lst10PersonsInNewsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray placesInNewsCA = categoriesObject.getJSONArray("placesinnews");
            if (placesInNewsCA != null && placesInNewsCA.length() > 0) {
                for (int i = 0; i < placesInNewsCA.length(); i++) {
                    JSONObject jsonObject1 = placesInNewsCA.getJSONObject(i);
                    lst11PlacesInNewsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray booksInNewsCA = categoriesObject.getJSONArray("booksinnews");
            if (booksInNewsCA != null && booksInNewsCA.length() > 0) {
                for (int i = 0; i < booksInNewsCA.length(); i++) {
                    JSONObject jsonObject1 = booksInNewsCA.getJSONObject(i);
                    lst12BooksInNewsCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray daysAndDatesCA = categoriesObject.getJSONArray("daysanddates");
            if (daysAndDatesCA != null && daysAndDatesCA.length() > 0) {
                for (int i = 0; i < daysAndDatesCA.length(); i++) {
                    JSONObject jsonObject1 = daysAndDatesCA.getJSONObject(i);
                    lst13DaysInDatesCA.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }
            JSONArray commitiesCA = categoriesObject.getJSONArray("commities");
            if (commitiesCA != null && commitiesCA.length() > 0) {
                for (int i = 0; i < commitiesCA.length(); i++) {
                    JSONObject jsonObject1 = commitiesCA.getJSONObject(i);
                    lst14Commities.add(new AppData(jsonObject1.getString("title"), jsonObject1.getString("desc")));
                }

            }

            // The views are bound only after every list is filled, because setupViewPager reads
            // the lists as they stand at the moment it runs.
            toolbar = findViewById(R.id.toolbar);
            // Makes the toolbar the action bar, which onResume later titles and
            // onCreateOptionsMenu fills with items.
            setSupportActionBar(toolbar);
            viewPager = findViewById(R.id.viewpager);
            setupViewPager(viewPager);

            tabLayout = findViewById(R.id.tabs);
            // Creates one tab per adapter page, labelled from getPageTitle, so the tab labels are
            // the category names passed to addFrag.
            tabLayout.setupWithViewPager(viewPager);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Handles three menu ids, each returning true to mark the event as consumed; any other id
     * falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_moreapps: {
                // Opens the developer's store page with a view intent. If no installed app can
                // handle it, ActivityNotFoundException sends control to the catch, which opens
                // this app's own store details page over HTTP instead.
                Uri webpage = null;
                try {
                    webpage = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    //for example, if the app is not on the google play, let's open web page
                    Intent nintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
                    startActivity(nintent);
                }
                return true;
            }
            case R.id.action_rate: {
                Uri uri = null;
                try {
                    // The market: scheme only resolves when a store app is installed; without one,
                    // startActivity throws ActivityNotFoundException and the web details page is
                    // opened instead.
                    uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                } catch (android.content.ActivityNotFoundException anfe) {
                    //for example, if the app is not on the google play, let's open web page
                    Intent nintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName()));
                    startActivity(nintent);
                }
                return true;
            }
            case R.id.action_share: {
                try {
                    // Shares a plain-text recommendation whose link is built from this app's
                    // package name, with the app name from resources as the subject.
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    String shareBody = "\nLet me recommend you this application\n\n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName() +
                            "\n\n";
                    String shareSub = getResources().getString(R.string.app_name);
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // The chooser asks the user to pick a target app each time. Any exception
                    // while building or starting the intent is swallowed, and the item still
                    // reports itself as handled.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                return true;
            }

        }

        // Ids not matched above get the default menu handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The ad is paused before super.onPause here, and resumed before super.onResume in onResume,
     * following the AdView lifecycle. The null check guards against the layout having no view with
     * that id.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        // The title is set here, not in onCreate, so it is applied again every time the screen
        // returns to the foreground. The catch covers a missing action bar, which can happen when
        // parsing failed before setSupportActionBar ran.
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();

    }

    /**
     * Destroys the ad before the activity itself is torn down, so the ad view releases what it
     * holds.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Replaces the default back behaviour: it starts MainActivity with the current title as an
     * extra and then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(FullDetailsWithCategoriesActivity.this, MainActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
        FullDetailsWithCategoriesActivity.this.finish();


    }

    /**
     * Maps a list position to a bundled asset name. Positions 0 to 4 name consecutive months of
     * the later year, counting forward from its first month. Positions 5 to 11 count backward from
     * the last month of the year before. For example, position 6 gives the eleventh-month file of
     * the earlier year. Any other position leaves fileName null.
     */
    private String getFileNameByPoistion(int pos) {
        String fileName = null;
        if (pos == 0) {
            fileName = "2019_1jan.json";
        } else if (pos == 1) {
            fileName = "2019_2feb.json";
        } else if (pos == 2) {
            fileName = "2019_3march.json";
        } else if (pos == 3) {
            fileName = "2019_4april.json";
        } else if (pos == 4) {
            fileName = "2019_5may.json";
        } else if (pos == 5) {
            fileName = "2018_12december.json";
        } else if (pos == 6) {
            fileName = "2018_11november.json";
        } else if (pos == 7) {
            fileName = "2018_10october.json";
        } else if (pos == 8) {
            fileName = "2018_9septembert.json";
        } else if (pos == 9) {
            fileName = "2018_8august.json";
        } else if (pos == 10) {
            fileName = "2018_7july.json";
        } else if (pos == 11) {
            fileName = "2018_6june.json";
        }

        return fileName;

    }
}
