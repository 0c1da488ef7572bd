/*
 * Represents a mutable three-component double vector with public fields; the static helpers write
 * their results into a caller-given out vector rather than allocating. Each helper computes every
 * component before calling set, so out may be the same object as an input, which perpendicular
 * relies on.
 */
package unnamed;

public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public static double dot(final Vector3 a, final Vector3 b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    // Writes into out a unit vector perpendicular to a, built by crossing a with a unit axis.
    public static void perpendicular(final Vector3 a, final Vector3 out) {
        // Taking maxAxis minus one, and wrapping -1 to 2, picks the axis just before the largest
        // component. Example: a = (0, 0, 5) gives 2, so the unit vector is along y; a × (0, 1, 0)
        // = (-5, 0, 0), which normalizes to (-1, 0, 0). A zero a yields a zero out.
        final int i = maxAxis(a) - 1;
        final int i2 = i < 0 ? 2 : i;
        out.setZero();
        out.setComponent(i2, 1.0);
        cross(a, out, out);
        out.normalize();
    }

    public static void add(final Vector3 a, final Vector3 b, final Vector3 out) {
        out.set(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    private static int maxAxis(final Vector3 a) {
        final double x = Math.abs(a.x);
        final double y = Math.abs(a.y);
        final double z = Math.abs(a.z);
        int result;
        // Ties go to the later axis: (1, 1, 0) gives 1, and (2, 2, 2) gives 2.
        if (x > y) {
            result = x > z ? 0 : 2;
        }
        else {
            result = (y > z) ? 1 : 2;
        }
        return result;
    }

    public static void subtract(final Vector3 origin, final Vector3 offset, final Vector3 out) {
        out.set(origin.x - offset.x, origin.y - offset.y, origin.z - offset.z);
    }

    public static void cross(final Vector3 left, final Vector3 right, final Vector3 out) {
        out.set(left.y * right.z - left.z * right.y, left.z * right.x - left.x * right.z, left.x * right.y - left.y * right.x);
    }

    public final double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    public final void setZero() {
        this.x = 0.0;
        this.y = 0.0;
        this.z = 0.0;
    }

    public final void set(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Any index other than 0 or 1, negative ones included, writes z.
     */
    public final void setComponent(final int i, final double val) {
        if (i == 0) {
            this.x = val;
        }
        else if (i == 1) {
            this.y = val;
        }
        else {
            this.z = val;
        }
    }

    public final void scale(final double s) {
        this.x *= s;
        this.y *= s;
        this.z *= s;
    }

    public final void normalize() {
        final double length = this.length();
        // A zero-length vector is left unchanged instead of being divided by zero.
        if (length != 0.0) {
            this.scale(1.0 / length);
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder(StringDecoder.decode("PE4=")).append(Double.toString(this.x)).append(StringDecoder.decode("a04=")).append(Double.toString(this.y)).append(StringDecoder.decode("a04=")).append(Double.toString(this.z))
                .append(StringDecoder.decode("ZxM=")).toString();
    }

    /**
     * Reads v's fields directly, so a null v throws NullPointerException.
     */
    public final void copy(final Vector3 v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }
}
