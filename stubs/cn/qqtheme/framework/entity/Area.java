// Stands in for AndroidPicker (cn.qqtheme.framework), which no registry here serves. The id and name
// a province, city or county has.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * The name, as the picker shows it.
     */
    @Override
    public String toString() {
        return areaName;
    }
}
