/*
 * Holds the values NotifyManager needs to register one notification channel; the description is
 * optional and is set separately.
 */
package cn.sellerex.angel.rider.noticeMessage;

/**
 * 通知渠道信息
 */
public class ChannelEntity {
    private String id;
    private String name;
    @ImportanceType
    private int importance;
    private String description;

    /**
     * The constructor leaves description null, and NotifyManager passes it to the system channel
     * as it is.
     */
    public ChannelEntity(String id, String name, @ImportanceType int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImportance() {
        return importance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
