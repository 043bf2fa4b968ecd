/*
 * Draws an order's tracking map on a GoogleMap. Construction clears the map, turns off the toolbar
 * and all gestures, and adds markers only when the order has an address: the store alone for
 * pickup, dine-in and drive-thru, otherwise the store, the address and a curved line between them.
 * Each added marker is stored in markers, which fitCameraToMarkers uses to frame the camera.
 * Clicking any marker opens the store's coordinates in an external maps view through an
 * ACTION_VIEW intent.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.kfc.oman.R
import com.torlevex.api.model.checkoutapi.OrderInfo
import java.util.ArrayList

class MarkerCollection {
    @JvmField
    val map: GoogleMap
    @JvmField
    val context:Context
    @JvmField
    val orderInfo: OrderInfo
    @JvmField
    val markers: ArrayList<Marker> = ArrayList()
    /**
     * Set in the constructor before any marker is added, because addStoreMarker and the click
     * handlers read it.
     */
    lateinit var storeLatLng:LatLng

    constructor(map: GoogleMap, context: Context , orderInfo: OrderInfo) {
        this.map = map
        this.context = context
        this.orderInfo = orderInfo
        map.getUiSettings().isMapToolbarEnabled = false
        map.getUiSettings().setAllGesturesEnabled(false)
        markers.clear()

        // Clearing first removes earlier markers and polylines, so building again on the same map
        // does not stack drawings.
        map.clear()
        // The order's store and its location must be non-null, or construction throws a
        // NullPointerException.
        storeLatLng = LatLng(orderInfo.store!!.location!!.latitude.toDouble(), orderInfo.store!!.location!!.longitude.toDouble())

        // Without an address nothing is drawn, not even the store marker.
        if (orderInfo.address != null) {
            if( orderInfo.orderType.equals("PICKUP",true) || orderInfo.orderType.equals("DINEIN",true) || orderInfo.orderType.equals("DRIVETHRU",true) ){
                addStoreMarker()
            } else {
                addStoreMarker()

                var CLatLng = LatLng(orderInfo.address!!.lat, orderInfo.address!!.lng)
                var marker = map.addMarker(
                        MarkerOptions().position(CLatLng).title(orderInfo.address!!.tag)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.empty_address))
                )
                if (marker != null) markers.add(marker)

                // The camera is fitted again now that two markers exist, so it frames both points
                // with padding.
                fitCameraToMarkers()
                val initialPoint = storeLatLng
                val finalPoint = CLatLng
                val initialLat: Double = Math.toRadians(initialPoint.latitude)
                val initialLong: Double =Math.toRadians(initialPoint.longitude)
                val finalLat: Double = Math.toRadians(finalPoint.latitude)
                val finalLong: Double = Math.toRadians(finalPoint.longitude)
                val dLon: Double = finalLong - initialLong
                val a: Double = Math.cos(finalLat) * Math.sin(dLon)
                val b: Double = Math.cos(initialLat) * Math.sin(finalLat) -
                        Math.sin(initialLat) * Math.cos(finalLat) * Math.cos(dLon)
                // This is the initial great-circle bearing, normalised to the range 0 to 360. For
                // example, a result of -90 from atan2 becomes 270.
                val bearing: Double = (Math.toDegrees(Math.atan2(a, b)) + 360) % 360
                //deviance is at most 0.5
                val deviance = Math.abs(Math.sin(Math.PI * bearing / 180.0) * 0.5)
                val distance = SphericalUtil.computeDistanceBetween(initialPoint, finalPoint)
                var heading = SphericalUtil.computeHeading(initialPoint, finalPoint)
                val midpoint = SphericalUtil.computeOffset(initialPoint, distance*0.5, heading)
                val polylineOptions = PolylineOptions()
                // This is the radius of a circle through both points. With half the distance h =
                // distance/2 and d = deviance, the radius is h(1+d²)/(2d). For 1000 m and d = 0.5
                // that gives 625 m, and the centre lies 375 m to the side of the midpoint, since
                // 375² + 500² = 625².
                val geoLength = (1.0 + deviance*deviance)*distance*0.5/(2.0*deviance)
                val geoCentre = SphericalUtil.computeOffset(midpoint, (1.0 - deviance*deviance)*distance*0.5/(2.0*deviance), heading + 90.0)
                var initialHeading = SphericalUtil.computeHeading(geoCentre, initialPoint)
                var finalHeading = SphericalUtil.computeHeading(geoCentre, finalPoint)
                // The final heading is shifted by 360 when needed so the difference between the
                // headings takes the short way round.
                if( finalHeading - initialHeading > 180.0 )finalHeading -= 360.0
                if( finalHeading - initialHeading < -180.0 )finalHeading += 360.0
                // The arc between the two headings is split into 100 equal angular steps.
                val angleAmplitude = (finalHeading - initialHeading)/100

                // Points 0 to 99 follow the arc from the store's heading, and the final point is
                // then added exactly so the line ends on the address.
                for( i in 0..99 )polylineOptions.add(SphericalUtil.computeOffset(geoCentre, geoLength, initialHeading + i*angleAmplitude))
                polylineOptions.add(finalPoint)

                // The colour comes from colorPrimary with no theme; the line is 5 px wide with
                // round joints.
                polylineOptions.width(5f).color(context.resources.getColor(R.color.colorPrimary, null)).geodesic(true).jointType(JointType.ROUND)
                map.addPolyline(polylineOptions)


            }
        }

        // The handler ignores which marker was clicked and always opens the store. Returning false
        // keeps the map's default marker behaviour.
        map.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker:Marker): Boolean {
                val url = "http://maps.google.com/maps?q=loc:"+ storeLatLng!!.latitude +"," + storeLatLng!!.longitude + " (" + orderInfo.store!!.name + ")"
                val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
                return false
            }
        })
    }




      /**
       * Does nothing when no markers exist. Several markers are framed by their bounds over the
       * full screen size, with padding of 40% of the screen width; a single marker is centred at
       * zoom 34.
       */
      fun fitCameraToMarkers() {
        if (markers.size > 0) {
            val builder = LatLngBounds.Builder()
            for (m in markers) builder.include(m.position)
            val bounds = builder.build()
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            val padd = (width * 0.4).toInt()
            if(markers.size > 1) {
             map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,width,height,padd))
            } else {
             map.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 34f))
            }

        }
    }

    /** Opens the store's location in a maps app (openInMaps). */
    fun handleMarkerClick() = openInMaps()

     /**
      * Does nothing when the order has no store; otherwise it builds a maps query from storeLatLng
      * and the store name.
      */
     fun openInMaps(){

            if(orderInfo.store != null){
               val url = "http://maps.google.com/maps?q=loc:"+ storeLatLng!!.latitude +"," + storeLatLng!!.longitude + " (" + orderInfo.store!!.name + ")"
                val intent = Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(url))
                context.startActivity(intent)
            }
        }

    fun addStoreMarker(){
        val marker = map.addMarker(
                MarkerOptions().position(storeLatLng).title(orderInfo.store!!.name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.tracking_store_marker))
        )
        if (marker != null) markers.add(marker)

        fitCameraToMarkers()
    }
}
