/*
 * Document variant recording that a key has no document at a given version, along with whether
 * mutations were committed. Equality and hashing both use the key, the version and that flag.
 */
package app.core.data.util.tracking.analytics;

public final class NoDocument extends StoredDocument {
    public final boolean hasCommittedMutations;

    public NoDocument(DocKey key, DocVersion version, boolean hasCommittedMutations) {
        super(key, version);
        this.hasCommittedMutations = hasCommittedMutations;
    }

    @Override
    public final boolean hasCommittedMutations() {
        return this.hasCommittedMutations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison means other StoredDocument types never compare equal, even when
        // they have the same key and version.
        if (obj != null && NoDocument.class == obj.getClass()) {
            NoDocument noDocument = (NoDocument) obj;
            if (this.hasCommittedMutations != noDocument.hasCommittedMutations || !this.version.equals(noDocument.version) || !this.key.equals(noDocument.key)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (key*31 + flag)*31 + version; for example, key hash 2, flag true and version
        // hash 5 give (62+1)*31+5 = 1958.
        return this.version.hashCode() + (((this.key.hashCode() * 31) + (this.hasCommittedMutations ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "NoDocument{key=" + this.key + ", version=" + this.version + ", hasCommittedMutations=" + this.hasCommittedMutations + '}';
    }
}
