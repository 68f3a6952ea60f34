/*
 * Drives the task map screen against the server the tests extend. A rider takes the seeded order,
 * the task list starts TaskMapActivity with the task's extras, and the tests then read the map
 * view's overlays, controller and projection. They check that the send and receive markers appear
 * and that the camera frames both of them. The Before hook withholds a location fix so that only
 * the task's two markers exist, which every marker count relies on. assertFramed derives the
 * expected centre from the two fixed points and checks their screen positions against PADDING.
 */
package cn.sellerex.angel.rider;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.render.BaseOverlay;
import com.tencent.tencentmap.mapsdk.maps.render.GeoPoint;
import com.tencent.tencentmap.mapsdk.maps.render.MapContext2;
import com.tencent.tencentmap.mapsdk.maps.render.MarkerOverlay;
import com.tencent.tencentmap.mapsdk.maps.render.ScreenPoint;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.sellerex.angel.rider.ui.activities.task.MineTaskActivity;
import cn.sellerex.angel.rider.ui.activities.task.TaskMapActivity;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The task map: the app's map calls run through the map SDK's own layer (render/: MapViewDelegate,
 * MapControllerProxy) into the map view and its engine. On a 1080 px wide phone screen.
 */
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class MapTest extends ServerTest {

    // the seeded order: send point (start) and receive point (end)
    private static final LatLng SEND = new LatLng(31.2352, 121.4789);
    /**
     * These must match the coordinates the server returns for the order, because markers are
     * compared through toString.
     */
    private static final LatLng RECEIVE = new LatLng(31.2287, 121.4553);
    /** the padding TaskMapActivity asks newLatLngBounds for */
    private static final int PADDING = 400;

    /** The task's two markers alone: the rider's own position is not known yet. */
    @Before
    public void noOwnPosition() throws Exception {
        // With no fix there is no own-position marker, so markers() returns exactly the two task
        // points.
        noFixYet();
    }

    @Test
    public void takenTaskOpensOnTheMapFramedWithItsMarkers() throws Exception {
        takeOrder();
        // 配送任务 → the task's 去取件 opens the map with the task's extras
        MineTaskActivity tasks = Robolectric.buildActivity(MineTaskActivity.class).setup().get();
        RecyclerView list = tasks.findViewById(R.id.j_recycler_list);
        // The task list loads asynchronously, so the row with this label exists only after the
        // fetch returns.
        waitFor(() -> row(list, "去取件") != null);
        click(row(list, "去取件").findViewById(R.id.tv_to_send));
        // The click does not start the map itself: Robolectric records the intent, and the test
        // launches it by hand below.
        Intent intent = shadowOf(tasks).getNextStartedActivity();
        assertEquals(TaskMapActivity.class.getName(), intent.getComponent().getClassName());

        // Stops after start so the state before postCreate and resume can be checked: the zoom is
        // already applied but the camera has not moved yet.
        ActivityController<TaskMapActivity> screen = Robolectric.buildActivity(TaskMapActivity.class, intent).create().start();
        MapContext2 mapView = mapView(screen);
        // the screen's first zoomTo(19) reached the engine; the camera is still where the SDK opens
        assertEquals(19, mapView.getMapController().getLevel());
        // Compared through toString, as every geographic comparison in this class is.
        assertEquals(new GeoPoint(39908823, 116397470).toString(), mapView.getMapController().getCenter().toString());

        screen.postCreate(null).resume().visible();
        // Markers are added only once the order detail arrives after resume, so this waits for
        // both of them.
        waitFor(() -> markers(mapView).size() == 2);
        assertFramed(mapView);
        TencentMap map = map(screen);
        List<Marker> markers = markers(mapView);
        // The SDK's marker list must hold the same markers, in the same order, as the overlays on
        // the view.
        assertEquals(markers, map.getMapScreenMarkers());
        assertEquals(SEND.toString(), markers.get(0).getPosition().toString());
        assertEquals(RECEIVE.toString(), markers.get(1).getPosition().toString());
        // a task not picked up yet points at its send point
        assertSame(markers.get(0), map.getInfoWindowMarker());
        CameraPosition camera = map.getCameraPosition();
        // The camera that TencentMap reports must agree with the engine's own centre and zoom
        // after the fit.
        assertEquals(mapView.getMapController().getCenter().toString(), geoPoint(camera.target).toString());
        assertEquals(mapView.getMapParam().getZoom(), camera.zoom, 1e-4);
    }

    /** The detail can arrive before the map view is laid out: the fit waits for its size. */
    @Test
    public void framingWaitsForTheMapViewsSize() throws Exception {
        String transmitId = takeOrder();
        // Uses the same extras the list row passes. The intent is built by hand so the screen can
        // be resumed without ever being made visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMapActivity.class)
                .putExtra("order_no", "ZS20240501000001").putExtra("orderType", 20).putExtra("transmitId", transmitId);
        ActivityController<TaskMapActivity> screen = Robolectric.buildActivity(TaskMapActivity.class, intent)
                .create().start().postCreate(null).resume();
        MapContext2 mapView = mapView(screen);
        waitFor(() -> markers(mapView).size() == 2);
        // Not visible yet, so the view has zero width. The markers are present but the level is
        // still the initial 19, which shows the fit was held back.
        assertEquals(0, mapView.mapWidth);
        assertEquals(19, mapView.getMapController().getLevel());

        screen.visible();
        // Lets the layout pass and the held-back fit run.
        idle();
        assertFramed(mapView);
    }

    /** Centred on the task, at the largest zoom showing both points inside the padding. */
    private static void assertFramed(MapContext2 mapView) {
        GeoPoint center = mapView.getMapController().getCenter();
        // The centre is the midpoint of the two points, e.g. latitude (31.2352 + 31.2287) / 2 =
        // 31.23195. E6 values are divided by 1e6, and the 1e-5 tolerance absorbs the rounding.
        assertEquals((SEND.latitude + RECEIVE.latitude) / 2, center.getLatitudeE6() / 1e6, 1e-5);
        assertEquals((SEND.longitude + RECEIVE.longitude) / 2, center.getLongitudeE6() / 1e6, 1e-5);
        ScreenPoint send = mapView.getProjection().toScreenLocation(geoPoint(SEND));
        ScreenPoint receive = mapView.getProjection().toScreenLocation(geoPoint(RECEIVE));
        for (ScreenPoint p : new ScreenPoint[]{send, receive}) {
            // Each point must lie inside the rectangle inset by PADDING on every side. One pixel
            // of slack per edge covers integer rounding in toScreenLocation, and the message shows
            // the point that failed.
            assertTrue(p.x + "," + p.y, p.x >= PADDING - 1 && p.x <= mapView.mapWidth - PADDING + 1
                    && p.y >= PADDING - 1 && p.y <= mapView.mapHeight - PADDING + 1);
        }
        // east-west is the longer side here: it fills the width between the paddings
        assertEquals(mapView.mapWidth - 2 * PADDING, Math.abs(send.x - receive.x), 1);
    }

    /** Rider 13800000000 at work takes the seeded order: its task's transmit id. */
    private String takeOrder() throws Exception {
        String token = signIn();
        // The write is made under the store's lock so it does not interleave with server threads
        // that lock the same object.
        synchronized (server.store()) {
            server.account("13800000000").angelStatus = 1;
        }
        // Accepts the order through the HTTP API directly, as the app would, which skips the order
        // screens. Only a 200 status is checked.
        assertEquals(200, post("special_angel/order/accept.json", "access_token=" + token + "&order_no=ZS20240501000001"));
        // Expects this rider's first task to be the one the accept just created.
        return server.tasks("13800000000").get(0).id;
    }

    private static SupportMapFragment fragment(ActivityController<TaskMapActivity> screen) {
        return (SupportMapFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frag_map);
    }

    private static TencentMap map(ActivityController<TaskMapActivity> screen) {
        return fragment(screen).getMap();
    }

    /** The map view of the fragment's MapViewDelegate. */
    private static MapContext2 mapView(ActivityController<TaskMapActivity> screen) {
        // Relies on the map view being the first child of the fragment's view.
        return (MapContext2) ((ViewGroup) fragment(screen).getView()).getChildAt(0);
    }

    private static List<Marker> markers(MapContext2 mapView) {
        List<Marker> markers = new ArrayList<>();
        // Keeps the order of the overlays. The tests rely on it: index 0 must be the send point
        // and index 1 the receive point.
        for (BaseOverlay overlay : mapView.getOverlays()) {
            if (overlay instanceof MarkerOverlay) {
                markers.add(((MarkerOverlay) overlay).getMarker());
            }
        }
        return markers;
    }

    private static GeoPoint geoPoint(LatLng latLng) {
        // Rounds to the nearest micro-degree, e.g. 31.2352 becomes 31235200. Truncating instead
        // could land one unit low and break the toString comparisons.
        return new GeoPoint((int) Math.round(latLng.latitude * 1e6), (int) Math.round(latLng.longitude * 1e6));
    }

    /** A form POST to the stand-in backend, as the app sends one: the HTTP status. */
    private static int post(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.HTTP_PORT + "/" + path).openConnection();
        // Output must be enabled before getOutputStream is called, which turns the request into a
        // POST.
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the status completes the request and waits for the response. The body is never
        // read.
        return conn.getResponseCode();
    }
}
