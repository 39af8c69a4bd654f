package unnamed;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateXY;
import org.locationtech.jts.geom.CoordinateXYM;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.math.DD;

/**
 * Computes the intersection point (if any) between two segments.
 */
public final class SegmentIntersector {

	/**
	 * Holds the last inputs so toString and the envelope check after the crossing computation can
	 * reuse them.
	 */
	public final Coordinate[][] inputLines = new Coordinate[2][2];
	public final Coordinate[] intersectionPoints = new Coordinate[2];
	public boolean isProper;
	public PrecisionModel precisionModel = null;
	/**
	 * Number of valid entries in intersectionPoints: 0 for none, 1 for a single point, 2 for the
	 * ends of a collinear overlap.
	 */
	public int resultCount;

	public SegmentIntersector() {
		intersectionPoints[0] = new Coordinate();
		intersectionPoints[1] = new Coordinate();
		resultCount = 0;
	}

	/**
	 * Returns a string representation of this.
	 *
	 * @return a string representation of this.
	 */
	@Override
	public final String toString() {
		final StringBuilder a = new StringBuilder();
		a.append(SegmentFormat.lineString(inputLines[0][0], inputLines[0][1]));
		a.append(" - ");
		a.append(SegmentFormat.lineString(inputLines[1][0], inputLines[1][1]));

		final StringBuilder type = new StringBuilder();
		// A collinear overlap is never proper, so it reads as " endpoint collinear".
		if (resultCount != 0 && !isProper) {
			type.append(" endpoint");
		}

		if (isProper) {
			type.append(" proper");
		}

		if (resultCount == 2) {
			type.append(" collinear");
		}

		a.append(type.toString());
		return a.toString();
	}

	/**
	 * Computes the intersection of the segments p-q and r-s.
	 * <p>
	 * If the segments intersect in a single point, it is stored as the first intersection point. The intersection
	 * point will be as accurate as possible given the rounding of double-precision floating point coordinates.
	 * <p>
	 * If the segments are collinear and overlap, the two endpoints of the overlapping section are computed.
	 * <p>
	 * If the segments do not intersect, the result count is zero.
	 *
	 * @param p the first point of segment a
	 * @param q the second point of segment a
	 * @param r the first point of segment b
	 * @param s the second point of segment b
	 */
	public final void computeIntersection(final Coordinate p, final Coordinate q, final Coordinate r, final Coordinate s) {

		inputLines[0][0] = p;
		inputLines[0][1] = q;
		inputLines[1][0] = r;
		inputLines[1][1] = s;

		isProper = false;

		// first try a fast test to see if the envelopes of the lines intersect
		if (Envelope.intersects(p, q, r, s)) {

			// both endpoints of r-s on the same side of p-q: no intersection
			final int pr = SegmentOrientation.index(p, q, r);
			final int ps = SegmentOrientation.index(p, q, s);

			// The signs must match strictly; a zero means an endpoint lies on the other line,
			// which still counts as touching.
			if ((pr > 0 && ps > 0) || (pr < 0 && ps < 0)) {
				resultCount = 0;
				return;
			}

			// both endpoints of p-q on the same side of r-s: no intersection
			final int rp = SegmentOrientation.index(r, s, p);
			final int rq = SegmentOrientation.index(r, s, q);

			if ((rp > 0 && rq > 0) || (rp < 0 && rq < 0)) {
				resultCount = 0;
				return;
			}

			final Coordinate[] intPt = intersectionPoints;

			// collinear
			if (pr == 0 && ps == 0 && rp == 0 && rq == 0) {
				// pInQ holds whether r lies in the p-q envelope, qInP whether s does; rInS and
				// sInR test p and q against the r-s envelope.
				final boolean pInQ = Envelope.intersects(p, q, r);
				final boolean qInP = Envelope.intersects(p, q, s);
				final boolean rInS = Envelope.intersects(r, s, p);
				final boolean sInR = Envelope.intersects(r, s, q);

				// r-s lies wholly within p-q, so the overlap is r-s itself.
				if (pInQ && qInP) {
					intPt[0] = withZ(r, interpolatedZ(r, p, q));
					intPt[1] = withZ(s, interpolatedZ(s, p, q));
					resultCount = 2;
					return;
				}

				if (rInS && sInR) {
					intPt[0] = withZ(p, interpolatedZ(p, r, s));
					intPt[1] = withZ(q, interpolatedZ(q, r, s));
					resultCount = 2;
					return;
				}

				// Partial overlap. The overlap runs from whichever endpoint of each segment lies
				// inside the other.
				if (pInQ && rInS) {
					intPt[0] = withZ(r, interpolatedZ(r, p, q));
					intPt[1] = withZ(p, interpolatedZ(p, r, s));
					// One point only when r equals p and neither q lies in r-s nor s in p-q, so
					// the segments just touch end to end.
					resultCount = r.equals(p) && !sInR && !qInP ? 1 : 2;
					return;
				}
				if (pInQ && sInR) {
					intPt[0] = withZ(r, interpolatedZ(r, p, q));
					intPt[1] = withZ(q, interpolatedZ(q, r, s));
					resultCount = r.equals(q) && !rInS && !qInP ? 1 : 2;
					return;
				}
				if (qInP && rInS) {
					intPt[0] = withZ(s, interpolatedZ(s, p, q));
					intPt[1] = withZ(p, interpolatedZ(p, r, s));
					resultCount = s.equals(p) && !sInR && !pInQ ? 1 : 2;
					return;
				}
				if (qInP && sInR) {
					intPt[0] = withZ(s, interpolatedZ(s, p, q));
					intPt[1] = withZ(q, interpolatedZ(q, r, s));
					resultCount = s.equals(q) && !rInS && !pInQ ? 1 : 2;
					return;
				}

				resultCount = 0;
				return;

			}

			// at this point we know that there is a single intersection point
			// (since the lines are not collinear)

			// check if the intersection is an endpoint. If it is, copy the endpoint as
			// the intersection point. Copying the point rather than
			// computing it ensures the point has the exact value, which is important for
			// robustness.

			if (pr == 0 || ps == 0 || rp == 0 || rq == 0) {
				// The pairs of shared endpoints are tested before the endpoint-on-segment cases. A
				// shared vertex takes its z from either input, not an interpolated one.
				isProper = false;

				double z = Double.NaN;
				Coordinate vertex = null;

				if (p.d(r)) {
					vertex = p;
					z = zOrDefault(p, r);
				}
				else if (p.d(s)) {
					vertex = p;
					z = zOrDefault(p, s);
				}
				else if (q.d(r)) {
					vertex = q;
					z = zOrDefault(q, r);
				}
				else if (q.d(s)) {
					vertex = q;
					z = zOrDefault(q, s);
				}
				else if (pr == 0) {
					// An endpoint lying inside the other segment takes its own z, or one
					// interpolated along that other segment.
					vertex = r;
					z = interpolatedZ(r, p, q);
				}
				else if (ps == 0) {
					vertex = s;
					z = interpolatedZ(s, p, q);
				}
				else if (rp == 0) {
					vertex = p;
					z = interpolatedZ(p, r, s);
				}
				else if (rq == 0) {
					vertex = q;
					z = interpolatedZ(q, r, s);
				}

				intPt[0] = withZ(vertex, z);
				resultCount = 1;
				return;
			}

			// the segments cross in their interiors; the point is computed in double-double precision
			isProper = true;

			final DD a1 = new DD(p.y);
			a1.n(q.y);
			final DD a2 = new DD(q.x);
			a2.n(p.x);
			final DD a3 = new DD(p.x);
			a3.l(q.y, 0.0);
			final DD a3Term = new DD(q.x);
			a3Term.l(p.y, 0.0);
			a3.o(a3Term);

			final DD b1 = new DD(r.y);
			b1.n(s.y);
			final DD b2 = new DD(s.x);
			b2.n(r.x);
			final DD b3 = new DD(r.x);
			b3.l(s.y, 0.0);
			final DD b3Term = new DD(s.x);
			b3Term.l(r.y, 0.0);
			b3.o(b3Term);

			final DD xv = a2.f(b3);
			xv.o(b2.f(a3));
			final DD yv = b1.f(a3);
			yv.o(a1.f(b3));
			final DD den = a1.f(b2);
			den.o(b1.f(a2));
			xv.k(den);
			final double intersectionX = xv.b();
			yv.k(den);
			final double intersectionY = yv.b();

			Coordinate intersection;
			// A non-finite result, for example from near-parallel segments, falls back to the
			// nearest endpoint.
			if (!Double.isNaN(intersectionX)
					&& !Double.isInfinite(intersectionX)
					&& !Double.isNaN(intersectionY)
					&& !Double.isInfinite(intersectionY)) {
				intersection = new Coordinate(intersectionX, intersectionY);
			}
			else {
				intersection = null;
			}

			if (intersection == null) {
				intersection = nearestEndpoint(p, q, r, s);
			}

			// if round-off put the point outside either segment envelope, use a copy of the nearest endpoint instead

			if (!new Envelope(inputLines[0][0], inputLines[0][1]).a(intersection)
					|| !new Envelope(inputLines[1][0], inputLines[1][1]).a(intersection)) {
				intersection = nearestEndpoint(p, q, r, s).b();
			}

			// Rounding happens after the envelope check, so the rounded point may lie slightly
			// outside either segment.
			if (precisionModel != null) {
				precisionModel.makePrecise(intersection);
			}

			// When both segments yield a z they are averaged; 2 and 4 give 3.
			double interpolatedZ = interpolateZ(intersection, p, q);
			final double r3d = interpolateZ(intersection, r, s);

			if (Double.isNaN(interpolatedZ)) {
				interpolatedZ = r3d;
			}
			else if (!Double.isNaN(r3d)) {
				interpolatedZ = (interpolatedZ + r3d) / 2;
			}

			intPt[0] = withZ(intersection, interpolatedZ);
			resultCount = 1;
			return;
		}
		resultCount = 0;
	}

	/**
	 * Returns the endpoint of either segment closest to the other segment. Ties keep the earlier
	 * candidate, in the order p0, p1, q0, q1.
	 */
	public static Coordinate nearestEndpoint(final Coordinate p0, final Coordinate p1, final Coordinate q0, final Coordinate q1) {
		Coordinate nearestPt = p0;
		double minDist = SegmentDistance.pointToSegment(p0, q0, q1);

		double dist = SegmentDistance.pointToSegment(p1, q0, q1);
		if (dist < minDist) {
			minDist = dist;
			nearestPt = p1;
		}
		dist = SegmentDistance.pointToSegment(q0, p0, p1);
		if (dist < minDist) {
			minDist = dist;
			nearestPt = q0;
		}
		dist = SegmentDistance.pointToSegment(q1, p0, p1);
		if (dist < minDist) {
			minDist = dist;
			nearestPt = q1;
		}
		return nearestPt;
	}

	public static Coordinate withZ(final Coordinate vertex, final double z) {
		final Coordinate result = vertex.b();
		// A NaN z is never applied, and CoordinateXY and CoordinateXYM are left as they are since
		// they carry no z.
		if (!Double.isNaN(z)
				&& !(result instanceof CoordinateXY)
				&& !(result instanceof CoordinateXYM)) {

			result.m(z);
		}

		return result;
	}

	/**
	 * Uses the value from vertex unless it is NaN, in which case the value from fallback is used.
	 */
	public static double zOrDefault(final Coordinate vertex, final Coordinate fallback) {
		final double z = vertex.i();
		return Double.isNaN(z) ? fallback.i() : z;
	}

	/**
	 * Keeps coordinate's own value and interpolates only when that is NaN.
	 */
	public static double interpolatedZ(
			final Coordinate coordinate,
			final Coordinate coordinate1,
			final Coordinate coordinate2) {

		final double z = coordinate.i();
		return Double.isNaN(z)
				? interpolateZ(coordinate, coordinate1, coordinate2)
				: z;
	}

	/**
	 * Assumes coordinate lies on the segment: the distance ratio is unsigned, so a point beyond
	 * either end still gets a value between the two ends.
	 */
	public static double interpolateZ(
			final Coordinate coordinate,
			final Coordinate coordinate1,
			final Coordinate coordinate2) {

		final double z1 = coordinate1.i();
		final double z2 = coordinate2.i();

		// If one end is NaN the other end's value is returned; if both are NaN the result is NaN.
		if (Double.isNaN(z1)) {
			return z2;
		}

		if (Double.isNaN(z2)) {
			return z1;
		}

		if (coordinate.d(coordinate1)) {
			return z1;
		}

		if (coordinate.d(coordinate2)) {
			return z2;
		}

		final double dz = z2 - z1;
		if (dz == 0.0) {
			return z1;
		}

		// E.g. ends (0,0) z=10 and (4,0) z=20 with point (1,0): sqrt(1/16)=0.25, so z=12.5.
		final double dx = coordinate2.x - coordinate1.x;
		final double dy = coordinate2.y - coordinate1.y;
		final double px = coordinate.x - coordinate1.x;
		final double py = coordinate.y - coordinate1.y;

		// z changes linearly with the distance from coordinate1 relative to the segment length
		return Math.sqrt((py * py + px * px) / (dy * dy + dx * dx)) * dz + z1;
	}
}
