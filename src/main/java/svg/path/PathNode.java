/*
 * Turns SVG path data, held as command letters with flat number arrays, into drawing calls on an
 * Android Path. toPath walks an ordered array of nodes and carries the current point, the last
 * control point and the current subpath start from one node to the next. Relative commands, Z and
 * the smooth S/T curves therefore depend on the nodes before them, so the order of nodes matters.
 * Elliptical arcs have no Path primitive and are sent to arc, which draws them as a run of cubic
 * Béziers.
 */
package svg.path;

import android.graphics.Path;

import java.util.Arrays;

/** One command of SVG path data together with its numeric parameters. */
public final class PathNode {
    /**
     * The command letter. toPath treats upper case as absolute coordinates and lower case as
     * relative to the current point.
     */
    public char type;
    /**
     * Holds one or more parameter groups back to back. The length must be a multiple of the group
     * size for the type, or toPath reads past the end and throws ArrayIndexOutOfBoundsException.
     * For example, 'C' with 12 values draws two curves.
     */
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        type = other.type;
        float[] params = other.params;
        // Copies the array, so changing one node's parameters later does not change the other
        // node.
        this.params = Arrays.copyOf(params, params.length);
    }

    /** Appends an elliptical arc as cubic segments of at most 45 degrees each. */
    public static void arc(Path path, float startX, float startY, float endX, float endY, float radiusX, float radiusY,
            float rotation, boolean largeArc, boolean sweep) {
        // First maps both end points into a space where the ellipse is a unit circle: each point
        // is rotated by minus the rotation and divided by its radius. The centre is found there
        // and then mapped back.
        double rotationRadians = Math.toRadians(rotation);
        double cos = Math.cos(rotationRadians);
        double sin = Math.sin(rotationRadians);
        double x = startX;
        double y = startY;
        double rx = radiusX;
        // End points rotated and scaled into unit circle space
        double unitStartX = (y * sin + x * cos) / rx;
        double ry = radiusY;
        double unitStartY = (y * cos + -startX * sin) / ry;
        double endYValue = endY;
        double unitEndX = (endYValue * sin + endX * cos) / rx;
        double unitEndY = (endYValue * cos + -endX * sin) / ry;
        double deltaX = unitStartX - unitEndX;
        double deltaY = unitStartY - unitEndY;
        double midX = (unitStartX + unitEndX) / 2.0;
        double midY = (unitStartY + unitEndY) / 2.0;
        // Squared distance between the end points in unit space. Zero means the end points
        // coincide, and then nothing is drawn.
        double distanceSq = deltaY * deltaY + deltaX * deltaX;
        if (distanceSq != 0.0) {
            // Equals 1/d² − 1/4. Multiplying the delta vector by its root gives an offset of
            // length √(1 − d²/4), which is the distance from the chord midpoint to the centre of a
            // unit circle. For end points (1,0) and (−1,0), d² = 4, the discriminant is 0 and the
            // centre is the midpoint.
            double discriminant = 1.0 / distanceSq - 0.25;
            if (discriminant < 0.0) {
                // Radii too small to reach the end point: scale them up and retry
                float scale = (float) (Math.sqrt(distanceSq) / 1.99999);
                arc(path, startX, startY, endX, endY, radiusX * scale, scale * radiusY, rotation, largeArc, sweep);
                return;
            }
            double root = Math.sqrt(discriminant);
            double offsetX = deltaX * root;
            double offsetY = root * deltaY;
            double centerX;
            double centerY;
            // Two circles pass through both points. Their centres lie on opposite sides of the
            // chord, and the flag comparison picks which one is used.
            if (largeArc == sweep) {
                centerX = midX - offsetY;
                centerY = midY + offsetX;
            } else {
                centerX = midX + offsetY;
                centerY = midY - offsetX;
            }
            double startAngle = Math.atan2(unitStartY - centerY, unitStartX - centerX);
            double sweepAngle = Math.atan2(unitEndY - centerY, unitEndX - centerX) - startAngle;
            // Adds or subtracts 2π so the sign of the sweep matches the sweep flag. For example,
            // −π/2 with sweep true becomes 3π/2.
            if (sweep != (sweepAngle >= 0.0)) {
                if (sweepAngle > 0.0) {
                    sweepAngle -= 6.283185307179586;
                } else {
                    sweepAngle += 6.283185307179586;
                }
            }
            // Maps the centre back from unit space: scale by the radii, then rotate by the
            // rotation.
            double stretchedX = centerX * rx;
            double stretchedY = centerY * ry;
            double arcCenterX = stretchedX * cos - stretchedY * sin;
            double arcCenterY = stretchedY * cos + stretchedX * sin;
            // Uses one segment per started quarter of π. A sweep of 3π/2 gives 6 segments; a zero
            // sweep gives none, and nothing is drawn.
            int segmentCount = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
            double cosRotation = Math.cos(rotationRadians);
            double sinRotation = Math.sin(rotationRadians);
            double cosStart = Math.cos(startAngle);
            double sinStart = Math.sin(startAngle);
            double negRx = -rx;
            double negRxCos = negRx * cosRotation;
            double rySin = ry * sinRotation;
            // The derivative of the rotated ellipse at the start angle. It is the direction of the
            // first control handle.
            double tangentX = negRxCos * sinStart - rySin * cosStart;
            double negRxSin = negRx * sinRotation;
            double ryCos = ry * cosRotation;
            double angleStep = sweepAngle / segmentCount;
            double tangentY = cosStart * ryCos + sinStart * negRxSin;
            int segment = 0;
            while (segment < segmentCount) {
                // startAngle moves forward by angleStep each pass, so angle is always the end of
                // the current segment.
                double angle = startAngle + angleStep;
                double sinAngle = Math.sin(angle);
                double cosAngle = Math.cos(angle);
                double pointX = rx * cosRotation * cosAngle + arcCenterX - rySin * sinAngle;
                double pointY = ryCos * sinAngle + (rx * sinRotation * cosAngle + arcCenterY);
                double nextTangentX = negRxCos * sinAngle - rySin * cosAngle;
                double nextTangentY = cosAngle * ryCos + sinAngle * negRxSin;
                double delta = angle - startAngle;
                double tan = Math.tan(delta / 2.0);
                double sinDelta = Math.sin(delta);
                // The handle length for a segment spanning delta. The first control point moves
                // along the start tangent and the second moves back along the end tangent, each by
                // this factor.
                double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
                path.rLineTo(0.0F, 0.0F);
                path.cubicTo((float) (tangentX * alpha + x), (float) (tangentY * alpha + y), (float) (pointX - alpha * nextTangentX),
                        (float) (pointY - alpha * nextTangentY), (float) pointX, (float) pointY);
                segment++;
                // The end point and end tangent of this segment become the start of the next one.
                y = pointY;
                startAngle = angle;
                tangentY = nextTangentY;
                tangentX = nextTangentX;
                x = pointX;
            }
        }
    }

    /** Replays the given path commands onto {@code path}. */
    public static void toPath(PathNode[] pathNodes, Path path) {
        // current point, last control point and start of the current subpath
        float[] coords = new float[6];
        // Starting as 'm' means an S or T in the first node cannot reflect a control point and
        // uses the current point instead.
        char previousType = 'm';
        for (PathNode pathNode : pathNodes) {
            char type = pathNode.type;
            // Reads the state left by the previous node; all six values start at zero for the
            // first node.
            float currentX = coords[0];
            float currentY = coords[1];
            float controlX = coords[2];
            float controlY = coords[3];
            float subpathStartX = coords[4];
            float subpathStartY = coords[5];
            int step;
            // Picks the group size, which is the number of parameters each repeat of the command
            // consumes.
            switch (type) {
                case 'A':
                case 'a':
                    step = 7;
                    break;
                case 'C':
                case 'c':
                    step = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    step = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    step = 4;
                    break;
                case 'Z':
                case 'z':
                    // After closing, the pen moves back to the subpath start. A following relative
                    // command then starts there, and the control point is reset so no earlier
                    // curve is reflected.
                    path.close();
                    path.moveTo(subpathStartX, subpathStartY);
                    currentX = subpathStartX;
                    controlX = currentX;
                    currentY = subpathStartY;
                    controlY = currentY;
                    // falls through
                default:
                    // M, L, T, their lower-case forms, Z after its fall-through, and any unknown
                    // letter all read two values per group.
                    step = 2;
                    break;
            }
            float[] params = pathNode.params;
            // Each pass draws one parameter group. A node with no parameters draws nothing except
            // the Z close.
            for (int i = 0; i < params.length; i += step) {
                switch (type) {
                    case 'A':
                        // The group order is rx, ry, rotation, large-arc flag, sweep flag, end x,
                        // end y. Any non-zero flag value counts as true.
                        arc(path, currentX, currentY, params[i + 5], params[i + 6], params[i], params[i + 1], params[i + 2],
                                params[i + 3] != 0.0F, params[i + 4] != 0.0F);
                        currentX = params[i + 5];
                        currentY = params[i + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    case 'C':
                        path.cubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        currentX = params[i + 4];
                        currentY = params[i + 5];
                        controlX = params[i + 2];
                        controlY = params[i + 3];
                        break;
                    case 'H':
                        path.lineTo(params[i], currentY);
                        currentX = params[i];
                        break;
                    case 'Q':
                        path.quadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        controlX = params[i];
                        controlY = params[i + 1];
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        break;
                    case 'V':
                        path.lineTo(currentX, params[i]);
                        currentY = params[i];
                        break;
                    case 'a': {
                        // Relative end points are made absolute before calling arc, which works
                        // only in absolute coordinates.
                        float endX = params[i + 5] + currentX;
                        float endY = params[i + 6] + currentY;
                        arc(path, currentX, currentY, endX, endY, params[i], params[i + 1], params[i + 2],
                                params[i + 3] != 0.0F, params[i + 4] != 0.0F);
                        currentX += params[i + 5];
                        currentY += params[i + 6];
                        controlX = currentX;
                        controlY = currentY;
                        break;
                    }
                    case 'c':
                        path.rCubicTo(params[i], params[i + 1], params[i + 2], params[i + 3], params[i + 4], params[i + 5]);
                        controlX = params[i + 2] + currentX;
                        controlY = currentY + params[i + 3];
                        currentX += params[i + 4];
                        currentY += params[i + 5];
                        break;
                    case 'h':
                        path.rLineTo(params[i], 0.0F);
                        currentX += params[i];
                        break;
                    case 'q':
                        path.rQuadTo(params[i], params[i + 1], params[i + 2], params[i + 3]);
                        controlX = params[i] + currentX;
                        controlY = currentY + params[i + 1];
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    case 'v':
                        path.rLineTo(0.0F, params[i]);
                        currentY += params[i];
                        break;
                    case 'L':
                        path.lineTo(params[i], params[i + 1]);
                        currentX = params[i];
                        currentY = params[i + 1];
                        break;
                    case 'M':
                        currentX = params[i];
                        currentY = params[i + 1];
                        // Only the first pair of an M starts a subpath; later pairs in the same
                        // node draw lines. For example, "M 0 0 10 10" moves to (0,0) and then
                        // draws a line to (10,10).
                        if (i > 0) {
                            path.lineTo(currentX, currentY);
                        } else {
                            path.moveTo(currentX, currentY);
                            subpathStartX = currentX;
                            subpathStartY = currentY;
                        }
                        break;
                    case 'S':
                        // Reflect the previous cubic control point
                        if (previousType == 'c' || previousType == 's' || previousType == 'C' || previousType == 'S') {
                            // The reflected control point, 2·current − control, is kept in
                            // currentX/currentY until the end point overwrites them. For current
                            // (10,10) and control (8,6) it is (12,14).
                            currentX = currentX * 2.0F - controlX;
                            currentY = currentY * 2.0F - controlY;
                        }
                        // When the previous command was not a cubic, the first control point is
                        // just the current point.
                        path.cubicTo(currentX, currentY, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        controlX = params[i];
                        controlY = params[i + 1];
                        currentX = params[i + 2];
                        currentY = params[i + 3];
                        break;
                    case 'T':
                        // Reflect the previous quadratic control point
                        if (previousType == 'q' || previousType == 't' || previousType == 'Q' || previousType == 'T') {
                            currentX = currentX * 2.0F - controlX;
                            currentY = currentY * 2.0F - controlY;
                        }
                        path.quadTo(currentX, currentY, params[i], params[i + 1]);
                        // Stores the control point that was used, so a following T can reflect it
                        // again.
                        controlX = currentX;
                        controlY = currentY;
                        currentX = params[i];
                        currentY = params[i + 1];
                        break;
                    case 'l':
                        path.rLineTo(params[i], params[i + 1]);
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    case 'm':
                        currentX += params[i];
                        currentY += params[i + 1];
                        // currentX/currentY were already advanced, so the subpath start is
                        // recorded in absolute coordinates even though the move itself is
                        // relative.
                        if (i <= 0) {
                            path.rMoveTo(params[i], params[i + 1]);
                            subpathStartX = currentX;
                            subpathStartY = currentY;
                        } else {
                            path.rLineTo(params[i], params[i + 1]);
                        }
                        break;
                    case 's': {
                        float reflectX;
                        float reflectY;
                        // For rCubicTo the reflection is written as an offset from the current
                        // point, current − control. For current (10,10) and control (8,6) the
                        // offset is (2,4).
                        if (previousType != 'c' && previousType != 's' && previousType != 'C' && previousType != 'S') {
                            reflectX = 0.0F;
                            reflectY = 0.0F;
                        } else {
                            reflectY = currentY - controlY;
                            reflectX = currentX - controlX;
                        }
                        path.rCubicTo(reflectX, reflectY, params[i], params[i + 1], params[i + 2], params[i + 3]);
                        // Control points are always stored absolute, whether the command was
                        // relative or absolute, so later S/T reflection can compare them with the
                        // current point.
                        controlX = params[i] + currentX;
                        controlY = currentY + params[i + 1];
                        currentX += params[i + 2];
                        currentY += params[i + 3];
                        break;
                    }
                    case 't': {
                        float reflectX;
                        float reflectY;
                        if (previousType != 'q' && previousType != 't' && previousType != 'Q' && previousType != 'T') {
                            reflectY = 0.0F;
                            reflectX = 0.0F;
                        } else {
                            reflectX = currentX - controlX;
                            reflectY = currentY - controlY;
                        }
                        path.rQuadTo(reflectX, reflectY, params[i], params[i + 1]);
                        // Records the absolute reflected control point for the next t or T.
                        controlY = currentY + reflectY;
                        controlX = reflectX + currentX;
                        currentX += params[i];
                        currentY += params[i + 1];
                        break;
                    }
                    // Unknown letters draw nothing, but they still consume groups of two and
                    // update previousType.
                    default:
                        break;
                }
                // Updated after each group, so repeated groups within one node see their own type
                // as the previous command.
                previousType = type;
            }
            // Saves the state so the next node continues from where this one ended.
            coords[0] = currentX;
            coords[1] = currentY;
            coords[2] = controlX;
            coords[3] = controlY;
            coords[4] = subpathStartX;
            coords[5] = subpathStartY;
            // Also runs for a node with no parameters, so even an empty node counts as the
            // previous command for the next S or T.
            previousType = pathNode.type;
        }
    }
}
