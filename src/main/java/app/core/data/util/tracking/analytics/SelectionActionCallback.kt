package app.core.data.util.tracking.analytics

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** Refuses a field's selection (copy/cut) action mode, so the field offers no text actions (CommonUtils.disableTextSelection). */
class SelectionActionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
