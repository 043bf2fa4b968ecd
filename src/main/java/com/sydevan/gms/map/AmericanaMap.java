package com.sydevan.gms.map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.PolylineOptions;

public  final class AmericanaMap {
    public final GoogleMap googleMap;
    public AmericanaMap(GoogleMap googleMap){
        this.googleMap = googleMap;
    }

    /**
     * Animates the movement of the camera to the given LatLng.
     *
     * @param latLng A LatLng object containing the center of the map.
     * @param zoomLevel Level of Zoom for the Map.
     */
    public void animateCameraTo(LatLng latLng, float zoomLevel) {
        // The update is built before the null check, so latLng must be non-null even when no map
        // is attached; only the animation itself is skipped.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng.toGoogleLatLng(), zoomLevel);
        if(googleMap !=null)
            googleMap.animateCamera(cameraUpdate);
    }

    /**
     * Gets the camera's target position.
     * @return the camera's target position as a LatLng.
     */
    public LatLng getCameraTarget(){
        // Unlike animateCameraTo, this does not check googleMap, so it must only be called once a
        // map has been supplied.
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        com.google.android.gms.maps.model.LatLng target = cameraPosition.target;
        // Copies the coordinates into this package's LatLng so callers never handle the Google
        // Maps type directly.
        LatLng latLng =  new     LatLng(target.latitude, target.longitude);
        return  latLng;
    }

    /** Centres the camera on latLng at the given zoom at once, without animation. */
    public void moveCamera(LatLng latLng, float zoomLevel) {
        if (googleMap != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toGoogleLatLng(), zoomLevel));
    }

    /** The listener hears each time the camera stops moving. */
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        if (googleMap != null)
            googleMap.setOnCameraIdleListener(listener == null ? null : listener::onCameraIdle);
    }

    /** The listener hears why each camera move started. */
    public void setListener(MapListener listener) {
        if (googleMap != null)
            googleMap.setOnCameraMoveStartedListener(reason -> listener.onCameraMove(
                    reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE ? CameraMoveReason.REASON_GESTURE
                            : reason == GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION ? CameraMoveReason.REASON_API_ANIMATION
                            : CameraMoveReason.REASON_DEVELOPER_ANIMATION));
    }

    /** The listener no longer hears camera moves. */
    public void removeCameraMoveListener(MapListener listener) {
        if (googleMap != null)
            googleMap.setOnCameraMoveStartedListener(null);
    }

    /** The map's own toolbar and location button stay hidden; the screens draw their own controls. */
    public void applyDefaultSettings() {
        if (googleMap != null) {
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    /** Resets the map: its markers and lines are removed. */
    public void clearCamera() {
        if (googleMap != null)
            googleMap.clear();
    }

    /** Draws the route between two points as a line in the given colour. */
    public void drawRoute(LatLng from, LatLng to, int color) {
        if (googleMap != null)
            googleMap.addPolyline(new PolylineOptions().add(from.toGoogleLatLng(), to.toGoogleLatLng()).color(color));
    }

    /**
     * Camera move reasons.
     */
    public enum CameraMoveReason{
        UnKnown,
        REASON_GESTURE,
        REASON_API_ANIMATION,
        REASON_DEVELOPER_ANIMATION;

        public static final   class CameraMoveReasonCompanion{
        }
        CameraMoveReason(){

        }

        public  static final  CameraMoveReasonCompanion Companion =  new CameraMoveReasonCompanion();
    }

    /** What a screen showing the map hears: the map is ready, and the camera moves. */
    public interface MapListener {
        void onMapReady(AmericanaMap map);

        void onCameraMove(CameraMoveReason reason);
    }

    /** Told why the camera started to move. */
    public interface OnCameraMoveListener {
        void onCameraMove(CameraMoveReason reason);
    }

    /**
     * Callback interface for listening when the camera stops moving.
     */
    public  interface  OnCameraIdleListener{
       void  onCameraIdle();
    }

    /**
     * Does nothing when no listener is given, so callers may pass null.
     */
    public static final void notifyCameraIdle(AmericanaMap.OnCameraIdleListener onCameraIdleListener){
        if(onCameraIdleListener!=null)
            onCameraIdleListener.onCameraIdle();
    }

    /**
     * Callback interface for listening when the camera starts moving.
     */
    public   interface    OnCameraMoveStartedListener{
        void onCameraMoveStarted();
    }

    /**
     * The reason argument is not used.
     */
    public static final  void notifyCameraMoveStarted(AmericanaMap.OnCameraMoveStartedListener onCameraMoveStartedListener, int reason) {
        onCameraMoveStartedListener.onCameraMoveStarted();
    }

}
