// Stand-in for the Baidu SDK (not served on Maven Central): loads places.tsv from the class path; search, geocoding and location answer from it.
package com.baidu.mapapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlacesFile {
    /** Points farther than this from every place are outside the covered cities. */
    public static final double MAX_DISTANCE = 50000;

    public static final class Place {
        public final String uid, name, address, city, district, adcode;
        public final LatLng location;

        Place(String uid, String[] cols) {
            this.uid = uid;
            name = cols[0];
            address = cols[1];
            city = cols[2];
            district = cols[3];
            adcode = cols[4];
            location = new LatLng(Double.parseDouble(cols[5]), Double.parseDouble(cols[6]));
        }

        public boolean inCity(String other) {
            return other != null && trimCity(city).equals(trimCity(other.trim()));
        }

        private static String trimCity(String name) {
            return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        }
    }

    private static List<Place> places;

    private PlacesFile() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlacesFile.class.getResourceAsStream("places.tsv")) {
                if (in == null) throw new IllegalStateException("com/baidu/mapapi/places.tsv is not on the class path");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) continue;
                    list.add(new Place("place" + (list.size() + 1), line.split("\t")));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The places nearest to point first; with city set, only that city's places. */
    public static List<Place> byDistance(LatLng point, String city) {
        List<Place> list = new ArrayList<>();
        for (Place place : all()) {
            if (city == null || place.inCity(city)) list.add(place);
        }
        list.sort(Comparator.comparingDouble(place -> DistanceUtil.getDistance(point, place.location)));
        return list;
    }

    /** The nearest place, or null when none lies within MAX_DISTANCE. */
    public static Place nearest(LatLng point) {
        if (point == null) return null;
        Place place = byDistance(point, null).get(0);
        return DistanceUtil.getDistance(point, place.location) <= MAX_DISTANCE ? place : null;
    }

    public static Place byUid(String uid) {
        for (Place place : all()) {
            if (place.uid.equals(uid)) return place;
        }
        return null;
    }
}
