package com.obvifen.hitching.bean;

// One emergency contact; the order screens only count these, so no field is read.
public class EmergencyBody {
}
