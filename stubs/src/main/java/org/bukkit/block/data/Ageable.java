// Stand-in for Bukkit's Ageable block data: a crop's age.
package org.bukkit.block.data;

public class Ageable extends BlockData {
    private int age;
    private final int maximumAge;

    public Ageable(int age, int maximumAge) {
        this.age = age;
        this.maximumAge = maximumAge;
    }

    public int getAge() { return age; }
    /**
     * Has no range check, whereas Bukkit rejects an age above the maximum.
     */
    public void setAge(int age) { this.age = age; }
    public int getMaximumAge() { return maximumAge; }
}
