/*
 * Builds an Android Bundle from one of four kinds of target, chosen by the variant given at
 * construction. Variant 0 hands the target to BundleFactory, and 1 turns a map of lists into
 * parcelable array lists. Variant 2 casts the target and returns its Y() result. Any other value
 * writes a BundleBuilder's state values and nested providers into it, then packs its values map as
 * key/value pairs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleProvider implements BundleSource {
   /**
    * Values other than 0, 1 and 2 all take the BundleBuilder path; the target must have the
    * matching type or the cast throws ClassCastException.
    */
   public final int variant;
   public final Object target;

   public BundleProvider(int i, Object obj) {
      this.variant = i;
      this.target = obj;
   }

   @Override
   public final Bundle toBundle() {
      int i = this.variant;
      Object obj = this.target;
      switch (i) {
         case 0:
            return BundleFactory.toBundle((BundleFactory) obj);
         case 1:
            Map map = ((BundleMapHolder) obj).asMap();
            Bundle bundle = new Bundle();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               String key = (String) entry.getKey();
               List list = (List) entry.getValue();
               // putParcelableArrayList needs an ArrayList, so any other List is copied into a new
               // one; an ArrayList is passed as is.
               bundle.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
            }
            return bundle;
         case 2:
            return ((androidx.fragment.app.a0) obj).Y();
         default:
            BundleBuilder bundleBuilder = (BundleBuilder) obj;
            // Iterating a copy keeps the loop apart from any change put makes to the builder's
            // maps. Every state value and provider bundle is put before values is read, so
            // whatever put adds there reaches the result.
            for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyOf((LinkedHashMap) bundleBuilder.stateValues).entrySet()) {
               String str = (String) entry.getKey();
               bundleBuilder.put(((StateProvider) ((MapEntryValue) entry.getValue())).getValue(), str);
            }
            for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyOf((LinkedHashMap) bundleBuilder.providers).entrySet()) {
               String str2 = (String) entry.getKey();
               bundleBuilder.put(((BundleSource) entry.getValue()).toBundle(), str2);
            }
            LinkedHashMap linkedHashMap = (LinkedHashMap) bundleBuilder.values;
            // Stays empty when values has no entries, which yields an empty Bundle; otherwise the
            // pairs follow the map's insertion order.
            KeyValuePair[] keyValuePairArr = {};
            if (!linkedHashMap.isEmpty()) {
               ArrayList arrayList = new ArrayList(linkedHashMap.size());
               for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                  String str3 = (String) entry.getKey();
                  Object value = entry.getValue();
                  arrayList.add(new KeyValuePair(str3, value));
               }
               KeyValuePair[] keyValuePairs = (KeyValuePair[]) arrayList.toArray(new KeyValuePair[0]);
               keyValuePairArr = keyValuePairs;
            }
            return ArrayUtils.bundleOf((KeyValuePair[]) Arrays.copyOf(keyValuePairArr, keyValuePairArr.length));
      }
   }
}
