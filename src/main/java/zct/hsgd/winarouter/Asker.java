/*
 * An immutable request descriptor that Promise and RouterHelper read to find the service. The
 * short constructors leave project and group null, which makes RouterHelper match by action alone.
 */
package zct.hsgd.winarouter;

/**
 * 一次服务请求的问询信息：服务所在的项目、组别、服务标记（action）以及参数
 * （字符串、Map 或 List，可为 null）。项目和组别为 null 时按 action 在所有已注册服务中查找。
 */
public class Asker {

    private final String mProject;
    private final String mGroup;
    private final String mAction;
    private final Object mArgs;

    public Asker(String action) {
        this(null, null, action, null);
    }

    public Asker(String action, Object args) {
        this(null, null, action, args);
    }

    public Asker(String project, String group, String action, Object args) {
        mProject = project;
        mGroup = group;
        mAction = action;
        mArgs = args;
    }

    public String getProject() {
        return mProject;
    }

    public String getGroup() {
        return mGroup;
    }

    public String getAction() {
        return mAction;
    }

    public Object getArgs() {
        return mArgs;
    }

    @Override
    public String toString() {
        // Null parts are left out: ("p", "g", "pay") prints "p/g/pay", and an action alone prints
        // "pay".
        return (mProject == null ? "" : mProject + "/") + (mGroup == null ? "" : mGroup + "/") + mAction;
    }
}
