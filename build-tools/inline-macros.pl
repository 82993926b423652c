#!/usr/bin/perl
# Inlines aapt2 <macro> resources (Material >= 1.5) for aapt v1, which does not know them.
# usage: find <res dir> -name '*.xml' -print0 | perl inline-macros.pl
# (one AAR's files per run; only perl-base is needed)
use strict; use warnings;
my @files = do { local $/ = "\0"; map { chomp; $_ } <STDIN> };
my %macro;
sub slurp { open my $in, '<', $_[0] or die "$_[0]: $!"; local $/; my $x = <$in>; close $in; $x }
for my $f (@files) {
  my $x = slurp($f);
  while ($x =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2; }
}
exit 0 unless %macro;
# A macro may name another macro: resolve until nothing changes.
for (1 .. 10) {
  my $changed = 0;
  for my $k (keys %macro) {
    $changed += ($macro{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge);
  }
  last unless $changed;
}
for my $f (@files) {
  my $x = slurp($f);
  my $n = ($x =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}sg);
  $n += ($x =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge);
  next unless $n;
  open my $out, '>', $f or die "$f: $!"; print $out $x; close $out;
}
