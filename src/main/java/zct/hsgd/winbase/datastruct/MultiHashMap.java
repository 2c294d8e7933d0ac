/*
 * Maps each key to a list of distinct values, stored in one HashMap whose list for a key is
 * created on the first put for that key. Lookups, removals and the set and collection views all
 * work on that map directly. The lists returned by get and the views are the live internal
 * objects, so changing them changes this map.
 */
package zct.hsgd.winbase.datastruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MultiHashMap<K, V>
{
    private HashMap<K, ArrayList<V>> model;

    public MultiHashMap()
    {
        this(8);
    }

    public MultiHashMap(int capacity)
    {
        // The capacity is never below 8: new MultiHashMap(2) and new MultiHashMap() both start the
        // HashMap with an initial capacity of 8.
        model = new HashMap<K, ArrayList<V>>((capacity < 8 ? 8 : capacity));
    }

    public void clear()
    {
        if (null != model)
            model.clear();
    }

    public boolean containsKey(K key)
    {
        boolean ret = false;
        if (null != model)
            ret = model.containsKey(key);
        return ret;
    }

    /**
     * Scans every key's list, so the cost grows with the total number of stored values; the loop
     * stops at the first match.
     */
    public boolean containsValue(V value)
    {
        boolean ret = false;
        if (null != model)
        {
            for (Map.Entry<K, ArrayList<V>> entry : model.entrySet())
            {
                ArrayList<V> values = entry.getValue();
                if (null == values)
                    continue;

                if (values.contains(value))
                {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    public Set<Map.Entry<K, ArrayList<V>>> entrySet()
    {
        return model.entrySet();
    }

    public ArrayList<V> get(K key)
    {
        ArrayList<V> ret = null;
        if (null != model)
            ret = model.get(key);
        return ret;
    }

    /**
     * Counts keys, not values. A key whose list was emptied by remove(key, value) still makes the
     * map non-empty.
     */
    public boolean isEmpty()
    {
        boolean ret = false;
        if (null != model)
            ret = model.isEmpty();
        return ret;
    }

    public Set<K> keySet()
    {
        return model.keySet();
    }

    /**
     * Values stay unique per key through a linear contains check: put(k, a) twice leaves k -> [a],
     * while put(k, a) then put(k, b) gives [a, b].
     */
    public void put(K key, V value)
    {
        ArrayList<V> values;
        if (null != model)
        {
            values = model.get(key);
            if (null == values)
            {
                values = new ArrayList<V>();
                model.put(key, values);
            }

            if (!values.contains(value))
                values.add(value);
        }
    }

    public ArrayList<V> remove(K key)
    {
        ArrayList<V> ret = null;
        if (null != model)
            ret = model.remove(key);
        return ret;
    }

    /**
     * 删除一对多元素中一组中的元素
     * @param key :键值
     * @param value ：待删除的元素
     */
    public void remove(K key, V value)
    {
        // The key and its list stay in the map even when this removes the last value, so
        // containsKey and size still count that key.
        ArrayList<V> values;
        if (null != model)
        {
            values = model.get(key);
            if (null != values)
                values.remove(value);
        }
    }

    /**
     * 删除所有键值对中的对应value
     * @param value :待删除的元素
     */
    public void removeValue(V value)
    {
        if (null != model)
        {
            for (Map.Entry<K, ArrayList<V>> entry : model.entrySet())
            {
                ArrayList<V> values = entry.getValue();
                if (null != values)
                    values.remove(value);
            }
        }
    }

    /**
     * Returns the number of keys, not the total number of values.
     */
    public int size()
    {
        int ret = 0;
        if (null != model)
            ret = model.size();
        return ret;
    }

    public Collection<ArrayList<V>> values()
    {
        Collection<ArrayList<V>> ret = null;
        if (null != model)
            ret = model.values();
        return ret;
    }
}
