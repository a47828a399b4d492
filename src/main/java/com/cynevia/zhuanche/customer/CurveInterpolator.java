/*
 * Moves a point along a chain of pieces, each joining two consecutive knots over the time between
 * two consecutive entries of the time array, as a straight line or a quarter ellipse. The
 * constructor turns per-piece modes into Segment objects. Every query clamps the time into the
 * covered range, scans for the first segment ending at or after it, and reads x and y from that
 * segment. Arcs use a precomputed arc-length table so the point covers equal distances in equal
 * times, and each arc query first calls updateAngle, which caches the sine and cosine the readers
 * use.
 */
package com.cynevia.zhuanche.customer;

import java.util.Arrays;

class CurveInterpolator extends ApiHeaders {

    /**
     * One entry per gap between consecutive times, in time order; every lookup scans it from the
     * start.
     */
    Segment[] segments;
    /**
     * Holds the time array passed to the constructor, not the coordinates; getYValues returns this
     * same array.
     */
    private final double[] yValues;

    /**
     * time needs at least two entries: with one there are no segments and queries fail on
     * segments[0], and with none the array size is negative. mode needs time.length - 1 entries
     * and y needs time.length rows of two values. The lookups assume the times ascend.
     */
    public CurveInterpolator(int[] mode, double[] time, double[][] y) {
        this.yValues = time;
        segments = new Segment[time.length - 1];

        // last: current arc direction (1 or 2); segmentType: 1 and 2 are arcs, 3 is a straight line
        int last = 1;
        int segmentType = 1;
        for (int i = 0; i < segments.length; i++) {
            // Mode 0 makes a line but leaves last unchanged, so a later mode 3 flips the arc
            // before it. For example, modes 1, 0, 3 give types 1, 3, 2. A mode outside 0 to 3
            // reuses the previous segment's type.
            int type = mode[i];
            switch (type) {
                case 0:
                    segmentType = 3;
                    break;
                case 1:
                    last = 1;
                    segmentType = 1;
                    break;
                case 2:
                    last = 2;
                    segmentType = 2;
                    break;
                case 3:
                    // flip the previous arc direction
                    last = last == 1 ? 2 : 1;
                    segmentType = last;
                    break;
            }
            // Segment i runs from knot i at time[i] to knot i + 1 at time[i + 1], with y[k][0] and
            // y[k][1] as knot k's x and y.
            segments[i] = new Segment(segmentType, time[i], time[i + 1], y[i][0],
                    y[i][1], y[i + 1][0], y[i + 1][1]);

        }
    }

    @Override
    public double[] getYValues() {
        return yValues;
    }

    /**
     * Writes the rate of change of x and y at v into ints[0] and ints[1]: a line's constant slope
     * per unit time, or an arc's tangent scaled to its constant speed. A v outside the range is
     * pinned to the nearest end.
     */
    @Override
    public void getPos(double v, double[] ints) {
        if (v < segments[0].startX) {
            v = segments[0].startX;
        } else if (v > segments[segments.length - 1].endX) {
            v = segments[segments.length - 1].endX;
        }
        // The first segment whose endX is at or past v wins, so at a shared knot the earlier
        // segment answers. A NaN v matches none and leaves ints untouched.
        for (int i = 0; i < segments.length; i++) {
            if (v <= segments[i].endX) {
                if (segments[i].isLinear) {
                    ints[0] = segments[i].getBaseX(v);
                    ints[1] = segments[i].getBaseY(v);
                } else {
                    segments[i].updateAngle(v);
                    ints[0] = segments[i].getDerivativeX();
                    ints[1] = segments[i].getDerivativeY();
                }
                return;
            }
        }

    }

    /**
     * Writes the point on the path at time v. Lines interpolate between their endpoints, and arcs
     * evaluate the ellipse at the angle for v.
     */
    @Override
    public void getVelocity(double v, double[] ints) {
        if (v < segments[0].startX) {
            v = segments[0].startX;
        }
        if (v > segments[segments.length - 1].endX) {
            v = segments[segments.length - 1].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            if (v <= segments[i].endX) {
                if (segments[i].isLinear) {
                    ints[0] = segments[i].getLinearX(v);
                    ints[1] = segments[i].getLinearY(v);
                } else {
                    segments[i].updateAngle(v);
                    ints[0] = segments[i].getX();
                    ints[1] = segments[i].getY();
                }
                return;
            }
        }

    }

    /**
     * Single-coordinate form of getPos: i == 0 selects x and any other i selects y.
     */
    @Override
    public double getPosComponent(double v, int i) {
        if (v < segments[0].startX) {
            v = segments[0].startX;
        }
        if (v > segments[segments.length - 1].endX) {
            v = segments[segments.length - 1].endX;
        }
        for (int j = 0; j < segments.length; j++) {
            if (v <= segments[j].endX) {
                if (segments[j].isLinear) {
                    if (i == 0) {
                        return segments[j].getBaseX(v);
                    } else {
                        return segments[j].getBaseY(v);
                    }
                } else {
                    segments[j].updateAngle(v);
                    if (i == 0) {
                        return segments[j].getDerivativeX();
                    } else {
                        return segments[j].getDerivativeY();
                    }
                }
            }
        }
        // Only reached when v is NaN, since clamping otherwise guarantees that the last segment
        // matches.
        return Double.NaN;
    }

    /**
     * Same values as getVelocity, narrowed to float.
     */
    @Override
    public void getPosFloat(double v, float[] ints) {
        if (v < segments[0].startX) {
            v = segments[0].startX;
        } else if (v > segments[segments.length - 1].endX) {
            v = segments[segments.length - 1].endX;
        }
        for (int i = 0; i < segments.length; i++) {
            if (v <= segments[i].endX) {
                if (segments[i].isLinear) {
                    ints[0] = (float) segments[i].getLinearX(v);
                    ints[1] = (float) segments[i].getLinearY(v);
                } else {
                    segments[i].updateAngle(v);
                    ints[0] = (float) segments[i].getX();
                    ints[1] = (float) segments[i].getY();
                }
                return;
            }
        }
    }

    /**
     * Single-coordinate form of getVelocity, with the same index rule as getPosComponent.
     */
    @Override
    public double getVelocityComponent(double v, int i) {
        if (v < segments[0].startX) {
            v = segments[0].startX;
        } else if (v > segments[segments.length - 1].endX) {
            v = segments[segments.length - 1].endX;
        }
        for (int j = 0; j < segments.length; j++) {
            if (v <= segments[j].endX) {
                if (segments[j].isLinear) {
                    if (i == 0) {
                        return segments[j].getLinearX(v);
                    } else {
                        return segments[j].getLinearY(v);
                    }
                } else {
                    segments[j].updateAngle(v);
                    if (i == 0) {
                        return segments[j].getX();
                    } else {
                        return segments[j].getY();
                    }
                }
            }
        }
        return Double.NaN;
    }

    /**
     * An arc is a quarter ellipse with semi-axes |dx| and |dy|, centred at (fromX, toY) for type 2
     * and at (toX, fromY) for type 1. Its angle for a given time comes from arcTable.
     */
    private static class Segment {

        /**
         * Scratch table shared by every Segment, holding 91 samples at one-degree steps.
         * buildArcTable overwrites it for each arc, so it only holds meaningful data while one
         * segment is being built.
         */
        private static double[] arclen = new double[91];

        /**
         * 101 entries mapping evenly spaced fractions of arc length to fractions of the quarter
         * turn; stays null for lines.
         */
        double[] arcTable;
        double arcLength;
        double startX;
        double endX;
        double fromY;
        double toY;
        double fromX;
        double toX;
        boolean isLinear = false;
        boolean reversed;
        /**
         * Signed multipliers of sin and cos in getX and getY. Together with baseX and baseY they
         * make the ellipse begin and end on the two knots.
         */
        double dxFactor;
        double dyFactor;
        /**
         * For arcs this is the ellipse centre; for lines it is the constant slope of x and y per
         * unit time.
         */
        double baseX;
        double baseY;
        /**
         * Cached by updateAngle and read by getX, getY and both derivative methods.
         */
        double sinAngle;
        double cosAngle;
        double invRange;
        /**
         * Path length per unit time, the constant speed along the segment.
         */
        double scale;

        // type 1: arc traversed from the end, 2: arc traversed from the start, 3: straight line
        Segment(int type, double startX, double endX, double fromX,
                        double fromY, double toX,
                        double toY) {
            reversed = type == 1;
            this.startX = startX;
            this.endX = endX;
            invRange = 1 / (endX - startX);

            if (3 == type) {
                isLinear = true;
            }
            double dx = toX - fromX;
            double dy = toY - fromY;
            if (!isLinear) {
                // An arc whose x or y change is under 0.001 would be a nearly flat ellipse, so it
                // is drawn as a line instead.
                if ((Math.abs(dx) < 0.001) || (Math.abs(dy) < 0.001)) {
                    isLinear = true;
                }
            }
            if (!isLinear) {
                arcTable = new double[101];
                // Check for type 2: getX gives fromX + dx·sin and getY gives toY - dy·cos, so
                // angle 0 lands on (fromX, fromY) and a quarter turn lands on (toX, toY). Type 1
                // mirrors this from the end knot.
                dxFactor = dx * (reversed ? -1 : 1);
                dyFactor = dy * (reversed ? 1 : -1);
                baseX = reversed ? toX : fromX;
                baseY = reversed ? fromY : toY;
                // Sets arcLength as well as arcTable, so it has to run before scale is computed.
                buildArcTable(fromX, fromY, toX, toY);
                scale = arcLength * invRange;
            } else {
                isLinear = true;
                this.fromX = fromX;
                this.toX = toX;
                this.fromY = fromY;
                this.toY = toY;
                // Example: from (0, 0) to (3, 4) over times 0 to 2 gives arcLength 5, scale 2.5,
                // and slopes baseX 1.5 and baseY 2.
                arcLength = Math.hypot(dy, dx);
                scale = arcLength * invRange;
                baseX = (dx) / (this.endX - this.startX);
                baseY = (dy) / (this.endX - this.startX);
            }

        }

        /**
         * (vx, vy) is the ellipse tangent as the angle grows. Dividing scale by its length gives a
         * constant-speed velocity, which is negated when reversed because the angle then shrinks
         * as time advances.
         */
        double getDerivativeY() {
            double vx = dxFactor * cosAngle;
            double vy = -dyFactor * sinAngle;
            double scale2 = scale / Math.hypot(vx, vy);
            return reversed ? -vy * scale2 : vy * scale2;
        }

        /**
         * Reads the angle cached by the last updateAngle call.
         */
        double getX() {
            return baseX + dxFactor * sinAngle;
        }

        double getY() {
            return baseY + dyFactor * cosAngle;
        }

        /**
         * Maps a fraction of arc length to a fraction of the quarter turn by linear interpolation
         * in arcTable. Example: x = 0.255 gives pos 25.5, so the result lies halfway between
         * arcTable[25] and arcTable[26].
         */
        double lookupArc(double x) {
            if (x <= 0) {
                return 0;
            }
            // Clamping at 1 also keeps iPos + 1 inside the table; x = 1 would otherwise read index
            // 101.
            if (x >= 1) {
                return 1;
            }

            double pos = x * (arcTable.length - 1);
            int iPos = (int) (pos); //which bin are we in?
            return arcTable[iPos] + (pos - iPos) * (arcTable[iPos + 1] - arcTable[iPos]);
        }

        /**
         * Turns time x into the fraction of the span elapsed, measured back from endX when
         * reversed, then maps it through lookupArc to an angle between 0 and π/2. Equal time steps
         * thus cover equal arc length.
         */
        void updateAngle(double x) {
            double angle = lookupArc((reversed ? (endX - x) : (x - startX)) * invRange);
            angle = angle * (Math.PI / 2);
            sinAngle = Math.sin(angle);
            cosAngle = Math.cos(angle);
        }

        /**
         * x lies within this segment's span, because callers clamp it and pick the segment first.
         */
        public double getLinearX(double x) {
            double r = (x - startX) * invRange;
            return fromX + r * (toX - fromX);
        }

        public double getLinearY(double x) {
            double r = (x - startX) * invRange;
            return fromY + r * (toY - fromY);
        }

        /**
         * Ignores x: for a line baseY is a constant slope, the same at any time.
         */
        public double getBaseY(double x) {
            return baseY;
        }

        public double getBaseX(double x) {
            return baseX;
        }

        /**
         * x component of the same scaled tangent as getDerivativeY.
         */
        double getDerivativeX() {
            double vx = dxFactor * cosAngle;
            double vy = -dyFactor * sinAngle;
            double scale2 = scale / Math.hypot(vx, vy);
            return reversed ? -vx * scale2 : vx * scale2;
        }

        /**
         * Two passes. First it samples the quarter ellipse at 91 angles and stores the running
         * chord length, normalised to end at 1, in arclen. Then it inverts that curve so that
         * arcTable[i] is the angle fraction at which i percent of the length is covered.
         */
        private void buildArcTable(double fromX, double fromY, double toX, double toY) {

            double lastX;
            double lastY;
            double thisX = 0.0;
            double thisY = 0.0;
            double filen = 0;
            double dx = toX - fromX;
            double dy = fromY - toY;

            for (int i = 0; i < arclen.length; i++) {
                double angle = Math.toRadians(i * 90.0 / (arclen.length - 1));
                lastX = thisX;
                lastY = thisY;
                // Coordinates are relative to the centre, and only differences between samples are
                // summed, so the signs of dx and dy do not change the lengths.
                thisX = Math.sin(angle) * dx;
                thisY = Math.cos(angle) * dy;
                if (i > 0) {
                    filen += Math.hypot(thisX - lastX, thisY - lastY);
                    // arclen[0] is never written here and stays 0 after normalising, so every
                    // table starts at zero length.
                    arclen[i] = filen;
                }
            }
            double ddx = filen;
            arcLength = ddx;
            for (int i = 0; i < arclen.length; i++) {
                arclen[i] /= ddx; // normalize
            }

            for (int i = 0; i < arcTable.length; i++) {
                double liner = (double) i / (arcTable.length - 1);
                // arclen ascends from 0 to 1, which the binary search relies on.
                int found = Arrays.binarySearch(arclen, liner);
                if (found >= 0) { //hit an existing point exactly so use that
                    arcTable[i] = found / (double) (arclen.length - 1);
                } else if (found == -1) { // the point is before the array so use 0
                    arcTable[i] = 0;
                } else {
                    // the insertion point is -found-1, so the bin to its left starts at -found-2
                    found = -(found + 2);
                    // fraction through the bin;
                    double bf = (liner - arclen[found]) / (arclen[found + 1] - arclen[found]);
                    // Example: if liner lies a quarter of the way from arclen[30] to arclen[31],
                    // found is 30, bf is 0.25 and the entry is 30.25 / 90 of the quarter turn.
                    double elx = (found + bf) / (double) (arclen.length - 1);
                    arcTable[i] = elx;
                }
            }
        }

    }
}
