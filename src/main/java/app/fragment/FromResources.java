/*
 * Immutable value pairing an int id with an argument list, whose equality, hash and text form all
 * derive from both fields.
 */
package app.fragment;

import java.util.ArrayList;

public final class FromResources extends Fragment {
    public final int id;
    public final ArrayList args;

    public FromResources(int id, ArrayList args) {
        this.id = id;
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FromResources)) return false;
        FromResources o = (FromResources)other;
        if (this.id != o.id) return false;
        // Needs non-null args; list equality compares elements in order.
        if (!this.args.equals(o.args)) return false;
        return true;
    }
  
    @Override
    public final int hashCode() {
        int hash = this.id * 31;
        // For example, id 2 with an empty list gives 62 + 1 = 63.
        return this.args.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "FromResources(id=" + this.id + ", args=" + this.args + ")";
    }
}
