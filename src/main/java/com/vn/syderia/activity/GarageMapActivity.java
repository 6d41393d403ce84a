/*
 * Shows a map of garages and lets the user propose a new one. onCreate binds views, starts the
 * MapView lifecycle and asks for the map only once location permission is held. onMapReady then
 * sets up the map and calls checkLocation, which stores the device's last known location in the
 * shared Common.lastLocation and centres the camera on it. The isAdd flag, toggled from the action
 * bar, switches to add mode: there, a map tap looks up the address of the point, shows an add
 * dialog and posts the result to the server. Markers built from arrayData carry the tag 100 plus
 * their index, so marker and info-window taps can find their JSON entry again.
 */
package com.vn.syderia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.PermissionCheck;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GarageMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    Context context;
    @BindView(R.id.mapView) MapView mMapView;
    @BindView(R.id.frMapView) FrameLayout frMapView;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    /**
     * True while add mode is on; it decides how map taps and back presses are handled.
     */
    boolean isAdd = false;
    GoogleMap googleMap;
    ActionBar actionbar;
    Menu menu;
    Toolbar toolbar;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * The user's own position; it stays null until checkLocation succeeds, and add mode and camera
     * moves refuse to act without it.
     */
    private LatLng myLatLng;
    /**
     * Point last chosen for a new garage; it is set just before getLocationInfo reads it.
     */
    private LatLng addLatLng;
    boolean isMapReady = false;
    /**
     * Garage entries read by the marker handlers and the search list; it starts empty, so both do
     * nothing until entries are present.
     */
    JSONArray arrayData = new JSONArray();
    /**
     * Address found for the chosen point, sent along with its coordinates.
     */
    String address = "";
    String querySearch = "";
    /**
     * Markers in the order initData added them; the search menu picks one by list position.
     */
    ArrayList<Marker> markers = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Any touch hides the soft keyboard while a view has focus, and then the event is dispatched
     * as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_map);
        ViewBinder.bind(this);
        context = this;
        isMapReady = false;

        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        actionbar = getSupportActionBar();
        if(actionbar != null){
            actionbar.setTitle("");
        }

        // The toolbar title comes from the "activity_title" extra when it is present and not
        // blank; otherwise the layout's title stays.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String activity_title = bundle.getString("activity_title");
            if(activity_title == null){
                activity_title = "";
            }
            if(!activity_title.trim().isEmpty()){
                toolbar_title.setText(activity_title);
            }
        }
        // Routes system back through onNewBackPressed, so back leaves add mode instead of closing
        // the screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onNewBackPressed();
            }
        });

        // The MapView gets onCreate in every case and then follows the activity's resume, pause
        // and destroy. The map is requested only once location permission is granted, because
        // onMapReady turns on the my-location layer.
        MapsInitializer.initialize(this);
        mMapView.onCreate(savedInstanceState);

        if(checkPermission()) {
            mMapView.getMapAsync(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * In add mode back toggles add mode off through showAddGarage; otherwise the screen closes.
     */
    public void onNewBackPressed() {
        if(isAdd){
            showAddGarage();
        } else {
            finish();
        }
    }

    /**
     * Counts every permission check, including those from onCreate and checkLocation. For example,
     * a first denial arrives with the count at 1 and the check raises it to 2. A second denial
     * arrives at 2 and raises it to 3. The next result, at 3, closes the screen. A grant at 2
     * leads on to checkLocation, which raises the count to 3.
     */
    int countError = 0;
    boolean checkPermission(){
        countError++;
        // When location permission is missing, a toast is shown and false tells the caller not to
        // touch the map.
        if(!PermissionCheck.checkAndRequestPermissionLocation(context)){
            Utils.showToast(context, "Bạn cần cấp quyền để sử dụng tính năng này!");
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the location request code are handled; after fewer than three checks
        // the check runs again and the map is requested if it passes.
        if (requestCode == PermissionCheck.REQUEST_PERMISSIONS) {
            DebugLog.loge("countError: "+countError);
            if(countError < 3) {
                if(checkPermission()) {
                    mMapView.getMapAsync(this);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Runs only once permission was confirmed, which the my-location layer requires. The minimum
     * zoom of 15 stops the user from zooming out past street level, and the map is marked ready
     * before the location lookup starts.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        isMapReady = true;
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setMinZoomPreference(15);
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnInfoWindowClickListener(this);
        checkLocation();
    }

    /**
     * Taps outside add mode are ignored. Without the user's own position, a dialog whose OK result
     * of "1" opens the system location settings is shown instead of adding.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if(!isAdd){
            return;
        }

        if(myLatLng == null){
            DialogUtils.showAlertDialogButtonClicked(context, "", "Không thể lấy được vị trí!\n" +
                            "Vui lòng kiểm tra lại điện thoại của bạn.", "Cài đặt vị trí", "Hủy",
                    new DialogUtils.OnDialogDismissListener() {
                        @Override
                        public void onTask(boolean isOK, Object result) {
                            if(isOK && String.valueOf(result).equals("1")){
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
            return;
        }
        addData(latLng);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Subtracting 100 from the tag gives back the entry index; for example, tag 102 opens
        // arrayData entry 2. Returning true consumes the tap, so the map's default marker handling
        // does not run.
        int pos = (int)marker.getTag()-100;
        if(arrayData != null && arrayData.length() > 0){
            if(pos < arrayData.length()){
                try {
                    JSONObject obj = arrayData.getJSONObject(pos);
                    DialogUtils.showDialogLocationDetails(context, obj, new DialogUtils.OnDialogDismissListener() {
                        @Override
                        public void onTask(boolean isOK, Object result) {
                            DebugLog.loge("");
                        }
                    });
                } catch (Exception e){
                    DebugLog.loge(e);
                }
            }
        }

        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        int pos = (int)marker.getTag()-100;
        if(arrayData != null && arrayData.length() > 0){
            if(pos < arrayData.length()){
                try {
                    JSONObject obj = arrayData.getJSONObject(pos);
                    DialogUtils.showDialogLocationDetails(context, obj, new DialogUtils.OnDialogDismissListener() {
                        @Override
                        public void onTask(boolean isOK, Object result) {
                            DebugLog.loge("");
                        }
                    });
                } catch (Exception e){
                    DebugLog.loge(e);
                }
            }
        }
    }

    /**
     * Creates the location client on first use, then asks for the last known location. A fresh
     * result replaces the shared Common.lastLocation. If none comes back, an earlier shared value
     * is used; with no earlier value, a settings dialog is shown and myLatLng stays null.
     * Otherwise myLatLng is set and the camera centres on it.
     */
    @SuppressLint({"NewApi", "MissingPermission"})
    void checkLocation(){
        if(!checkPermission()){
            return;
        }

        if(mFusedLocationClient == null) {
            DebugLog.loge("mFusedLocationClient null");
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        }

        mFusedLocationClient.getLastLocation()
            .addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if(task.isSuccessful() && task.getResult() != null){
                        Common.lastLocation = task.getResult();
                    } else {
                        if(Common.lastLocation == null) {
                            DialogUtils.dismissCurrentDialog();
                            DialogUtils.showAlertDialogButtonClicked(context, "", "Không thể lấy được vị trí!\n" +
                                            "Vui lòng kiểm tra lại điện thoại của bạn.", "Cài đặt vị trí", "Hủy",
                                    new DialogUtils.OnDialogDismissListener() {
                                        @Override
                                        public void onTask(boolean isOK, Object result) {
                                            if(isOK && String.valueOf(result).equals("1")){
                                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                            return;
                        } else {
                            DebugLog.loge("get last location");
                        }
                    }

                    myLatLng = new LatLng(Common.lastLocation.getLatitude(), Common.lastLocation.getLongitude());
                    getData(true);
                }
            });
    }

    /**
     * Only the first call, from checkLocation, moves the camera to the user; with false it does
     * nothing.
     */
    void getData(boolean isFirst){
        if(isFirst) {
            showLocationInMap(myLatLng, null);
        }
    }

    /**
     * Does nothing until the map exists. It clears the map and the marker list, then adds one
     * marker per entry, titled with the name and with the address as snippet. Marker i is tagged
     * 100+i, so the third entry gets 102. An entry that throws is logged and skipped.
     */
    public void initData(JSONArray array, String query) {
        if(googleMap == null){
            return;
        }
        googleMap.clear();
        markers.clear();

        for(int i = 0; i < array.length(); i ++){
            try {
                JSONObject j = array.getJSONObject(i);
                String name = Utils.getStringFromJSONObject(context, j, "name");
                String address = Utils.getStringFromJSONObject(context, j, "address");
                String sLat = Utils.getStringFromJSONObject(context, j, "latitude");
                String sLng = Utils.getStringFromJSONObject(context, j, "longitude");

                LatLng latLng = new LatLng(UtilLibs.checkDoubleValue(sLat), UtilLibs.checkDoubleValue(sLng));
                MarkerOptions marker = new MarkerOptions().position(latLng).title(name).snippet(address);
                Marker m = googleMap.addMarker(marker);
                m.setTag(100+i);
                markers.add(m);
            } catch (Exception e){
                DebugLog.loge(e);
            }
        }
    }

    /**
     * Waits 500 ms for a non-blank query and 50 ms otherwise, then redraws all markers from
     * arrayData.
     */
    void searchGarage(){
        Utils.delaySearch(querySearch.trim().length() > 0 ? 500 : 50, new Utils.OnExecuteMethod() {
            @Override
            public void executeMethod() {
                initData(arrayData, querySearch.trim());
            }
        });
    }

    /**
     * Requires the user's own position, and shows the settings dialog when it is missing. The
     * dialog result must be a JSONObject: when "change_location" is "YES", the user is asked to
     * pick a point on the map, and any other value submits the entry. Any other result type is
     * ignored.
     */
    void addData(LatLng latLng) {
        if(myLatLng == null){
            DialogUtils.showAlertDialogButtonClicked(context, "", "Không thể lấy được vị trí!\n" +
                    "Vui lòng kiểm tra lại điện thoại của bạn.", "Cài đặt vị trí", "Hủy",
                    new DialogUtils.OnDialogDismissListener() {
                        @Override
                        public void onTask(boolean isOK, Object result) {
                            if(isOK && String.valueOf(result).equals("1")){
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
            return;
        }
        // The tapped point supplies both the looked-up address and the coordinates sent by
        // getLocationInfo.
        Utils.getLocationLocalInfo(context, latLng, object -> {
            address = Utils.getStringFromJSONObject(context, object, "address");
            addLatLng = latLng;
            JSONObject infoObj = getLocationInfo();
            DialogUtils.showDialogAddLocation(context, infoObj, (isOK, result) -> {
                if(result instanceof JSONObject) {
                    JSONObject resultObj = (JSONObject) result;
                    String changeLocation = Utils.getStringFromJSONObject(context, resultObj, "change_location");

                    if(changeLocation.equals("YES")){
                        showDialogAddLocation();
                    } else {
                        requestAddLocation(resultObj);
                    }
                }
            });
        });
    }

    /**
     * Does nothing before the user's own position is known, even for another target. A marker
     * option clears the map and leaves only that marker with its info window open. That marker
     * gets no tag.
     */
    void showLocationInMap(LatLng latLng, MarkerOptions markerOption){
        if(myLatLng == null){
            return;
        }
        if(markerOption != null){
            googleMap.clear();
            markers.clear();
            googleMap.addMarker(markerOption).showInfoWindow();
        }

        moveGoogleMapCamera(latLng);
    }

    /**
     * Animates over 2000 ms to zoom 15, the same level as the map's minimum zoom, and skips the
     * move while the map or the target is null.
     */
    void moveGoogleMapCamera(LatLng latLng) {
        if (googleMap != null && latLng != null) {
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(15).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
        }
    }

    @OnClick(value = R.id.back_area)
    void backClicked(){
        finish();
    }

    //action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so that showAddGarage can swap icons and visibility; add mode must not
        // be toggled before this runs.
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_garage_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add_garage:
                showAddGarage();
                return true;
            case R.id.action_search_garage:
                // The chosen list position both centres the camera and picks the marker whose info
                // window opens, so it relies on markers following arrayData order; positions past
                // the list end only move the camera.
                DialogUtils.showDialogList(context, Utils.parseJSONArrayToArrayListJSON(arrayData), -1, (isOK, value, pos) -> {
                    if(isOK){
                        JSONObject obj = (JSONObject) value;
                        String sLat = Utils.getStringFromJSONObject(context, obj, "latitude");
                        String sLng = Utils.getStringFromJSONObject(context, obj, "longitude");
                        LatLng latLng = new LatLng(UtilLibs.checkDoubleValue(sLat), UtilLibs.checkDoubleValue(sLng));
                        showLocationInMap(latLng, null);
                        if(markers.size() > 0 && pos < markers.size()){
                            Marker m = markers.get(pos);
                            m.showInfoWindow();
                        }
                    }
                });
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * isAdd flips before the map check, so without a map the flag changes but nothing else does.
     * Entering add mode clears the markers, hides search, switches to the clear icon and title,
     * and at once offers the user's own position as the new point. Leaving add mode restores the
     * search item, icon and title.
     */
    void showAddGarage(){
        isAdd = !isAdd;
        if(isAdd){
            if(googleMap == null){
                return;
            }
            googleMap.clear();
            markers.clear();
            menu.findItem(R.id.action_search_garage).setVisible(false);
            menu.findItem(R.id.action_add_garage).setIcon(context.getResources().getDrawable(R.mipmap.icon_clear_actionbar));
            toolbar_title.setText(Common.getStringRs(context, R.string.add_garage));
            addData(myLatLng);
        } else {
            menu.findItem(R.id.action_search_garage).setVisible(true);
            menu.findItem(R.id.action_add_garage).setIcon(context.getResources().getDrawable(R.mipmap.icon_add_actionbar));
            toolbar_title.setText(Common.getStringRs(context, R.string.menu_find_garage));
            getData(false);
        }
    }

    void showDialogAddLocation(){
        DialogUtils.showAlertDialogButtonClicked(context, "", "Bạn hãy chọn 1 điểm trên bản đồ!",
                Common.getStringRs(context, R.string.ok),
            new DialogUtils.OnDialogDismissListener() {
                @Override
                public void onTask(boolean isOK, Object result) {
                    if(isOK){
                        DebugLog.loge("");
                    }
                }
            });
    }

    /**
     * Coordinates are stored as strings together with the looked-up address; on any exception,
     * null is returned.
     */
    JSONObject getLocationInfo(){
        try {
            JSONObject obj = new JSONObject();
            obj.put("latitude", String.valueOf(addLatLng.latitude));
            obj.put("longitude", String.valueOf(addLatLng.longitude));
            obj.put("address", address);
            return obj;
        } catch (Exception e){
            DebugLog.loge(e);
        }
        return null;
    }

    /**
     * A blank name stops the request with a toast. Otherwise "device_id" is set from
     * Common.getFirebaseUserId, and a progress dialog stays up until the post answers. The dialog
     * is dismissed for both outcomes, but only a success shows the server's "msg" text.
     */
    void requestAddLocation(JSONObject jsonData){
        String name = Utils.getStringFromJSONObject(context, jsonData, "name");
        if(name.trim().isEmpty()){
            Utils.showToast(context, Common.getStringRs(context, R.string.garage_name)+" "+Common.getStringRs(context, R.string.not_input));
            return;
        }

        try {
            jsonData.put("device_id", Common.getFirebaseUserId(context));
        } catch (Exception e){
            DebugLog.loge(e);
        }

        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        Network.post(context, Network.add_garage(), jsonData,
                (isSuccess, result) -> {
                    DialogUtils.dismissCurrentDialog();
                    if(isSuccess){
                        try {
                            JSONObject obj = new JSONObject(result);
                            DialogUtils.showAlertDialogButtonClicked(context, "",
                                Utils.getStringFromJSONObject(context, obj, "msg"),
                                Common.getStringRs(context, R.string.ok), (isOK1, result1) -> {
                                    if(isOK1){
                                        DebugLog.loge("");
                                    }
                                });
                        } catch (Exception e){
                            DebugLog.loge(e);
                        }
                    }
                });
    }
}
