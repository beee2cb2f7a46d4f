package cn.pelravex.credit;

public final class BuildConfig {
}
