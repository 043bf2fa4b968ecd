package app.core.data.util.tracking.analytics

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** Refuses a field's insertion (paste) action mode, so the field offers no text actions (CommonUtils.disableTextSelection). */
class InsertionActionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
