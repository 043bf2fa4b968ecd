/*
 * Decides once, at construction, whether any ancestor of the attached job handles failures, and
 * reports that as its own failure handling. It always completes on cancel.
 */
package app.core.data.util.tracking.analytics;

public class TopLevelCheck extends TreeNode {
    public final boolean result;

    public TopLevelCheck(Job job) {
        super(true);
        attachParent(job);
        ParentHandle state = getParentHandle();
        // The walk follows only ParentHandleNode handles. Any other kind of handle ends the search
        // as if there were no parent.
        JobNode nd = state instanceof ParentHandleNode ? (ParentHandleNode) state : null;
        TreeNode parent = nd == null ? null : nd.getJob();
        // Walk up the parent chain until a node handles failures
        while (parent != null) {
            if (parent.handlesFailure()) {
                // The first ancestor that handles failures ends the walk, so the ancestors above
                // it are never visited.
                result = true;
                return;
            }
            state = parent.getParentHandle();
            nd = state instanceof ParentHandleNode ? (ParentHandleNode) state : null;
            parent = nd == null ? null : nd.getJob();
        }
        result = false;
    }

    @Override
    public final boolean handlesFailure() {
        return result;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
