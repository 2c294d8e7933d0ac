/*
 * Drops events that are older than the newest event already accepted for the same event type and
 * publisher account. A singleton keeps a map from that pair to the last accepted publish time.
 * filterOlderEvent checks each incoming event against the map, records the ones it accepts and
 * returns them in input order. The shown code only adds or updates map entries.
 */
package zct.hsgd.nimsdk;

import com.netease.nimlib.sdk.qchat.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述： 事件过滤
 */
public class EventFilter {

    /**
     * 内部过滤使用的模型
     */
    private static class KeyModel{
        /**
         * Two keys are equal when type and id match, and two null ids count as equal.
         */
        private String id = "";
        private int eventType = 0;
        public KeyModel(int eventType, String id)
        {
            this.eventType = eventType;
            this.id = id;
        }
        @Override
        public int hashCode() {
            if(this.id ==null)
            {
                return eventType;
            }
            // Example: type 2 with an id hash of 5 gives 2 + 160 = 162; a null id hashes to the
            // type alone, which matches equals.
            return eventType + this.id.hashCode()*32;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == null || !(obj instanceof  KeyModel))
            {
                return false;
            }
            KeyModel inst = (KeyModel)obj;
            if(eventType!=inst.eventType)
            {
                return false;
            }
            if(this.id == null)
            {
                return (inst.id == null);
            }
            return  this.id.equals(inst.id);
        }
    }

    /**
     * key :  eventType, id; value:发布时间戳
     */
    private Map<KeyModel, Long> timeFilter = new HashMap<KeyModel, Long>();

    private EventFilter() {
    }

    private static class Instance{
        /**
         * Built when getInstance first loads this holder class, so creation happens once without
         * explicit locking.
         */
        private static EventFilter instance = new EventFilter();
    }

    public static EventFilter getInstance(){
        return Instance.instance;
    }

    public List<Event> filterOlderEvent(List<Event> eventList) {
        // Null or empty input returns null, not an empty list.
        if (eventList == null || eventList.isEmpty()) {
            return null;
        }
        List<Event> validEvent = new ArrayList<>();
        for (Event event : eventList) {
            KeyModel key = new KeyModel(event.getEventType(), event.getPublisherAccount());
            long publishTime = event.getPublishTime();
            if(timeFilter.containsKey(key)) {
                long filterTime = timeFilter.get(key).longValue();
                // The check is strict: with 100 stored, an event at 100 passes, 99 is dropped, and
                // 101 passes and becomes the new mark.
                boolean before = publishTime < filterTime;
                if (before) {
                    continue;
                }
            }
            // The mark updates while the loop runs, so later events in the same list are compared
            // against earlier ones from it.
            timeFilter.put(key, publishTime);
            validEvent.add(event);
        }
        return validEvent;
    }
}
