package com.fenlazo.locator.presentation.map.animation;

import com.google.android.gms.maps.model.LatLng;

/**
 * Used to interpolate between two LatLng
 */
public interface LatLngInterpolator {
    /**
     * Linear interpolator
     */
    LatLngInterpolator LINEAR = new LatLngInterpolator() {
        @Override
        public LatLng interpolate(final float fraction, final LatLng a, final LatLng b) {
            // This blends each axis on its own, so crossing 180 goes the long way round. For
            // example, 170 to -170 sweeps 340 degrees.
            final double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            final double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    };

    /**
     * Linear interpolation, that always takes the shortest path the LatLng doesn't wrap around 180.
     */
    LatLngInterpolator SHORTEST_PATH = new LatLngInterpolator() {
        @Override
        public LatLng interpolate(final float fraction, final LatLng a, final LatLng b) {
            final double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            final double lng;
            {
                double x = b.longitude - a.longitude;
                // A longitude gap over 180 degrees is shorter the other way round. For example,
                // 170 to -170 gives -340, which shifts to +20.
                if (Math.abs(x) > 180) {
                    x -= Math.signum(x) * 360.;
                }
                // The result can fall outside -180..180 (170 plus 10 gives 180) and is passed to
                // LatLng unchanged.
                lng = x * fraction + a.longitude;
            }
            return new LatLng(lat, lng);
        }
    };
    /**
     * Interpolates along the great circle between the two points.
     */
    LatLngInterpolator GREAT_CIRCLE = new LatLngInterpolator() {
        @Override
        public LatLng interpolate(final float fraction, final LatLng a, final LatLng b) {
            // radian values
            double latA = Math.toRadians(a.latitude);
            double lngA = Math.toRadians(a.longitude);
            double latB = Math.toRadians(b.latitude);
            double lngB = Math.toRadians(b.longitude);

            double cosA = Math.cos(latA);
            double cosB = Math.cos(latB);

            // angle between start and end
            double s = 2.0
                    * Math.asin(Math.sqrt(
                    Math.pow(Math.sin((latA - latB) / 2.), 2.)
                            + Math.cos(latA) * Math.cos(latB)
                            * Math.pow(Math.sin((lngA - lngB) / 2.), 2.)));

            double sin_s = Math.sin(s);

            // Sin s is near zero when the points coincide and also when they are antipodal. The
            // weights below would then divide by almost zero, so the start point is returned for
            // every fraction.
            if (sin_s < 1e-6) {
                return a;
            }

            // These are the spherical interpolation weights. At fraction 0 they are sA=1 and sB=0,
            // and at fraction 1 the reverse.
            double sA = Math.sin((1.f - fraction) * s) / sin_s;
            double sB = Math.sin(fraction * s) / sin_s;

            // Both points are blended as unit vectors on the sphere and then converted back to
            // latitude and longitude in degrees.
            double x = sA * cosA * Math.cos(lngA) + sB * cosB * Math.cos(lngB);
            double y = sA * cosA * Math.sin(lngA) + sB * cosB * Math.sin(lngB);
            double z = sA * Math.sin(latA) + sB * Math.sin(latB);

            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
    };

    /**
     * Interpolate between a and b. The path from A to B is defined using this class directly e.g. linear, great-circle.
     *
     * @param fraction ordinate of the position to interpolate between 0. and 1.
     * @param a        start point
     * @param b        end point
     * @return interpolated LatLng
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);
}
