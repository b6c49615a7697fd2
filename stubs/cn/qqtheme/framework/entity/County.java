// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. Written from
// this app's callers: a county, for AddressPicker.
package cn.qqtheme.framework.entity;

public class County extends Area {
}
