package genai2;

import project.ProjectSource;

public final class SolneVikStatus extends ProjectSource {

    public final long solneVikId;

    public final ProjectStatus status;

    public SolneVikStatus(long solneVikId, ProjectStatus status) {
        super(0);
        this.solneVikId = solneVikId;
        this.status = status;
    }

    /**
     * Equality and hash use only solneVikId and status; the superclass always gets 0 from this
     * constructor, so it never tells two instances apart.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolneVikStatus)) {
            return false;
        }
        SolneVikStatus solneVikStatus = (SolneVikStatus) obj;
        if (this.solneVikId != solneVikStatus.solneVikId) {
            return false;
        }
        // Status is compared with ==, by identity.
        return this.status == solneVikStatus.status;
    }

    public final int hashCode() {
        return this.status.hashCode() + (Long.hashCode(this.solneVikId) * 31);
    }

    public final String toString() {
        return "GenAi(solneVikId=" + this.solneVikId + ", status=" + this.status + ")";
    }
}
