/*
 * Merges the path contents that precede this node in a content list into one Path according to a
 * MergeMode. consume must run first: it moves those contents out of the list into this object.
 * getPath then either concatenates them or combines them with an Android Path.Op through
 * applyMergeOp. The three Path fields are reused buffers reset on every call, so getPath always
 * returns the same resultPath object and a later call overwrites what an earlier caller received.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePathsContent implements PathContent, ListIteratorConsumer {
    public final Path firstPath = new Path();
    public final Path otherPaths = new Path();
    public final Path resultPath = new Path();
    public final ArrayList contents = new ArrayList<>();
    public final MergeMode mergeMode;

    public MergePathsContent(MergeMode mergeMode) {
        this.mergeMode = mergeMode;
    }

    /** Combines the first content's path with the paths of the remaining contents using the given operation. */
    public final void applyMergeOp(Path.Op op) {
        // Precondition: contents must hold at least one entry, since index 0 is read below. Index
        // 0 forms firstPath, and indexes size-1 down to 1 form otherPaths.
        Path otherPaths = this.otherPaths;
        otherPaths.reset();
        Path firstPath = this.firstPath;
        firstPath.reset();
        ArrayList contents = this.contents;
        for (int size = contents.size() - 1; size >= 1; size--) {
            PathContent pathContent = (PathContent) contents.get(size);
            if (pathContent instanceof GroupContent) {
                GroupContent groupContent = (GroupContent) pathContent;
                List list = (List) groupContent.getPathContents();
                for (int size2 = list.size() - 1; size2 >= 0; size2--) {
                    Path path = ((PathContent) list.get(size2)).getPath();
                    // A group's paths are moved by its transform's matrix, or by the group's own
                    // matrix reset to identity when the group has no transform.
                    Matrix matrix = groupContent.matrix;
                    ContentTransform contentTransform = groupContent.transform;
                    if (contentTransform != null) {
                        matrix = contentTransform.getMatrix();
                    } else {
                        matrix.reset();
                    }
                    path.transform(matrix);
                    otherPaths.addPath(path);
                }
            } else {
                otherPaths.addPath(pathContent.getPath());
            }
        }
        PathContent firstContent = (PathContent) contents.get(0);
        if (firstContent instanceof GroupContent) {
            GroupContent groupContent = (GroupContent) firstContent;
            List list = (List) groupContent.getPathContents();
            for (int i = 0; i < list.size(); i++) {
                Path path = ((PathContent) list.get(i)).getPath();
                Matrix matrix = groupContent.matrix;
                ContentTransform contentTransform = groupContent.transform;
                if (contentTransform != null) {
                    matrix = contentTransform.getMatrix();
                } else {
                    matrix.reset();
                }
                path.transform(matrix);
                firstPath.addPath(path);
            }
        } else {
            firstPath.set(firstContent.getPath());
        }
        // With REVERSE_DIFFERENCE the result is otherPaths minus firstPath; UNION, INTERSECT and
        // XOR are symmetric.
        this.resultPath.op(firstPath, otherPaths, op);
    }

    @Override
    public final void collectPaths(List result, List prefix) {
        for (int i = 0; i < this.contents.size(); i++) {
            ((PathContent) this.contents.get(i)).collectPaths(result, prefix);
        }
    }

    @Override
    public final void consume(ListIterator iterator) {
        // Walks back until this node is returned, which leaves the cursor just before it. If this
        // node is absent, the iterator ends at the start and nothing is collected.
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }
        while (iterator.hasPrevious()) {
            ContentNode previous = (ContentNode) iterator.previous();
            if (previous instanceof PathContent) {
                // Contents are added nearest first, so contents[0] is the node directly before
                // this one. Path nodes are removed from the list and now belong to this object;
                // other nodes stay in the list.
                this.contents.add((PathContent) previous);
                iterator.remove();
            }
        }
    }

    @Override
    public final Path getPath() {
        Path path = this.resultPath;
        path.reset();
        MergeMode mergeMode = this.mergeMode;
        // A hidden mode returns the freshly reset, empty path. Ordinal 0 appends all paths, and
        // ordinals 1 to 4 map to UNION, REVERSE_DIFFERENCE, INTERSECT and XOR; any other ordinal
        // also yields an empty path.
        if (!mergeMode.hidden) {
            switch (mergeMode.mode.ordinal()) {
                case 0:
                    for (int i = 0; i < this.contents.size(); i++) {
                        path.addPath(((PathContent) this.contents.get(i)).getPath());
                    }
                    break;
                case 1:
                    applyMergeOp(Path.Op.UNION);
                    break;
                case 2:
                    applyMergeOp(Path.Op.REVERSE_DIFFERENCE);
                    break;
                case 3:
                    applyMergeOp(Path.Op.INTERSECT);
                    break;
                case 4:
                    applyMergeOp(Path.Op.XOR);
                    break;
            }
        }
        return path;
    }
}
