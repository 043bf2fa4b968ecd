package app.core.data.util.tracking.analytics

abstract class JobNode : LinkedListNode(), Disposable, IncompleteState {
    override fun isActive(): Boolean = true

    override fun list(): NodeListHead? = null

    lateinit var job: JobImpl

    override fun dispose() {
        val currentJob = job
        while (true) {
            val state = currentJob.currentState()
            // A state that is not a node is either a list holding this node, which is unlinked
            // from it, or a state with no nodes, where there is nothing to do.
            if (state !is JobNode) {
                // the job keeps its nodes in a list: unlink this node from it
                if (state is IncompleteState && state.list() != null) {
                    remove()
                }
                return
            }
            // Another node or state is current, so this node is already gone and disposing twice
            // does nothing.
            if (state !== this) {
                return
            }
            // swap this node for the empty active state, retrying while it is still current
            while (true) {
                if (JobImpl.stateUpdater.compareAndSet(currentJob, state, JobSymbols.EMPTY_ACTIVE)) {
                    return
                }
                // Only retry while the state is still this node; if it has changed, go back and
                // check the new state.
                if (JobImpl.stateUpdater.get(currentJob) !== state) {
                    break
                }
            }
        }
    }

    override fun toString(): String =
        "${this.javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
