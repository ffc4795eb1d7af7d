// Stand-in of Minecraft 1.16.5: written from the addon's calls, not the real code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public byte func_74732_a() { return 10; }
    /**
     * Gives the map's own text, such as {Damage=0}, unlike Minecraft, which writes SNBT such as
     * {Damage:0} with type suffixes like 1b or 0.5f, so text compared against real output will not
     * match.
     */
    public String func_150285_a_() { return tags.toString(); }
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    public Set<String> func_150296_c() { return tags.keySet(); }
    public INBT func_74781_a(String key) { return tags.get(key); }
    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }
    // type 99 matches any number
    public boolean func_150297_b(String key, int type) {
        INBT t = tags.get(key);
        return t != null && (t.func_74732_a() == type || type == 99 && t instanceof Value && ((Value) t).value instanceof Number);
    }

    public void func_74774_a(String key, byte v) { put(key, 1, v); }
    public void func_74757_a(String key, boolean v) { func_74774_a(key, (byte) (v ? 1 : 0)); }
    public void func_74768_a(String key, int v) { put(key, 3, v); }
    public void func_74776_a(String key, float v) { put(key, 5, v); }
    public void func_74778_a(String key, String v) { put(key, 8, v); }
    public void func_186854_a(String key, UUID v) { put(key, 11, v); }

    public byte func_74771_c(String key) { return number(key).byteValue(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    public int func_74762_e(String key) { return number(key).intValue(); }
    public float func_74760_g(String key) { return number(key).floatValue(); }
    public String func_74779_i(String key) { return value(key) instanceof String ? (String) value(key) : ""; }
    public boolean func_186855_b(String key) { return value(key) instanceof UUID; }
    public UUID func_186857_a(String key) { return (UUID) value(key); }
    public CompoundNBT func_74775_l(String key) { return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT(); }

    private void put(String key, int id, Object v) { tags.put(key, new Value((byte) id, v)); }
    private Object value(String key) { return tags.get(key) instanceof Value ? ((Value) tags.get(key)).value : null; }
    private Number number(String key) { return value(key) instanceof Number ? (Number) value(key) : 0; }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return func_150285_a_(); }

    // a number, string or UUID tag
    static final class Value implements INBT {
        final byte id;
        final Object value;

        Value(byte id, Object value) { this.id = id; this.value = value; }

        public byte func_74732_a() { return id; }
        public String func_150285_a_() { return String.valueOf(value); }
        public INBT func_74737_b() { return this; }
        @Override public boolean equals(Object o) { return o instanceof Value && ((Value) o).value.equals(value); }
        @Override public int hashCode() { return value.hashCode(); }
        @Override public String toString() { return func_150285_a_(); }
    }
}
