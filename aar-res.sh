#!/usr/bin/env bash
# Unpacks the library AARs (copied to target/aars by the build) onto the class path, then compiles the
# app's resources with theirs through aapt: R sources for every package, and target/resources.ap_ with the assets.
set -e
cd "$(dirname "$0")"
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
res=(); pkgs=()
for aar in target/aars/*.aar; do
	dir=target/aar/$(basename "$aar" .aar)
	unzip -qo "$aar" -d "$dir"
	[ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
	if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
		res+=(-S "$dir/res")
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/generated-sources/r -F target/resources.ap_
