/*
 * Runnable that creates the remote_documents table, keyed by path with blob contents, on the
 * owning SchemaUpgrader's database; execSQL throws if the table already exists.
 */
package app.core.data.util.tracking.analytics;

public final class CreateDocumentsTable implements Runnable {
    public final SchemaUpgrader owner;

    public CreateDocumentsTable(SchemaUpgrader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.db.execSQL(
      "CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)"
    );
    }
}
