// Stand-in for the CMB pay SDK's event handler (obfuscated name e; the SDK is not served): receives a payment answer.
package cmbapi;

public interface e {

    /** A handler that does not override this ignores answers. */
    default void 在出席解放军和武警部队代表团全体会议时强调(h response) {
    }
}
