/*
 * Holds the parts of a SQLite query: distinct flag, table, columns, selection with its arguments,
 * group by, having, order by and limit. These are filled through the nested Builder and read back
 * through getters by the database interface's update, delete and query calls. Each Builder setter
 * returns the builder for chaining. build() copies the current fields into a new instance, so one
 * builder can produce several helpers. Arrays are stored by reference rather than copied, so
 * changing a passed array afterwards also changes any helper built from it.
 */
package zct.hsgd.winbase.libadapter.windb;

/**
 * Desc: 查询条件封装
 */
public class SelectBuilderHelper {
    private boolean mDistinct;
    private String mTableName;
    private String mColumns[];
    private String mSelection;
    private String mSelectArgs[];
    private String mGroupBy;
    private String mHaving;
    private String mOrderBy;
    private String mLimit;

    /**
     * Copies every builder field as-is; anything never set stays null, and mDistinct stays false.
     */
    private SelectBuilderHelper(Builder builder) {
        this.mDistinct = builder.mDistinct;
        this.mTableName = builder.mTableName;
        this.mColumns = builder.mColumns;
        this.mSelection = builder.mSelection;
        this.mSelectArgs = builder.mSelectArgs;
        this.mGroupBy = builder.mGroupBy;
        this.mHaving = builder.mHaving;
        this.mOrderBy = builder.mOrderBy;
        this.mLimit = builder.mLimit;
    }

    public boolean getDistinct() {
        return mDistinct;
    }

    public String getTableName(){
        return mTableName;
    }

    public String[] getColumns() {
        return mColumns;
    }

    public String getSelection() {
        return mSelection;
    }

    public String[] getSelectArgs() {
        return mSelectArgs;
    }
    public String getGroupBy(){
        return mGroupBy;
    }

    public String getHaving(){
        return mHaving;
    }

    public String getOrderBy(){
        return mOrderBy;
    }

    public String getLimit(){
        return mLimit;
    }

    public static class Builder{
        private boolean mDistinct;
        private String mTableName;
        private String mColumns[];
        private String mSelection;
        private String mSelectArgs[];
        private String mGroupBy;
        private String mHaving;
        private String mOrderBy;
        private String mLimit;

        public Builder setDistinct(boolean distinct){
            this.mDistinct = distinct;
            return this;
        }

        public Builder setTableName(Class<?> classz){
            // Derives the table name from the fully qualified class name by replacing each '.'
            // with '_'; for example, a.b.Item becomes a_b_Item. A nested class keeps its '$',
            // because only dots are replaced.
            mTableName =classz.getName().replace('.', '_');
            return this;
        }

        public Builder setColumns(String columns[]){
            this.mColumns = columns;
            return this;
        }

        public Builder setSelection(String selection){
            this.mSelection = selection;
            return this;
        }

        public Builder setSelectArgs(String[] selectArgs){
            this.mSelectArgs = selectArgs;
            return this;
        }

        public Builder setGroupBy(String groupBy){
            this.mGroupBy = groupBy;
            return this;
        }

        public Builder setHaving(String having) {
            this.mHaving = having;
            return this;
        }

        public Builder setOrderBy(String orderBy) {
            this.mOrderBy = orderBy;
            return this;
        }

        /**
         * The limit is kept as text and is not checked or parsed here.
         */
        public Builder setLimit(String limit){
            this.mLimit = limit;
            return this;
        }

        public SelectBuilderHelper build(){
            return new SelectBuilderHelper(this);
        }
    }
}
