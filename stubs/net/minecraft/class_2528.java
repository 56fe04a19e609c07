// Stand-in: a baked model.
package net.minecraft;

public class class_2528 {}
