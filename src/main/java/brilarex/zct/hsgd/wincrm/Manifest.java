/*
 * Holds custom permission names as string constants inside a nested permission class, so code can
 * refer to them by name instead of retyping the literals.
 */
package brilarex.zct.hsgd.wincrm;

 public final class Manifest {
    /**
     * Each value is the full permission string; most of them begin with the brilarex wincrm
     * package followed by ".permission.".
     */
    public static final class permission {

        public static final java.lang.String PUSH_WRITE_PROVIDER = "brilarex.zct.hsgd.wincrm.permission.PUSH_WRITE_PROVIDER";
        public static final java.lang.String PROCESS_PUSH_MSG = "brilarex.zct.hsgd.wincrm.permission.PROCESS_PUSH_MSG";
        public static final java.lang.String PUSH_PROVIDER = "brilarex.zct.hsgd.wincrm.permission.PUSH_PROVIDER";
        public static final java.lang.String MIPUSH_RECEIVE = "brilarex.zct.hsgd.wincrm.permission.MIPUSH_RECEIVE";
        /**
         * Unlike the other entries, this name does not start with the brilarex package
         * prefix.
         */
        public static final java.lang.String ACCESS = "zct.hsgd.crm.provider.ACCESS";
    }
}
